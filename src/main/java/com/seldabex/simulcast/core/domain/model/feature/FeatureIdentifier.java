/*
 * Wraps a feature key string as a typed value. Null and any key containing whitespace are rejected
 * in the constructor, so every instance holds a whitespace-free key.
 */
package com.seldabex.simulcast.core.domain.model.feature;

import com.seldabex.simulcast.core.domain.model.TypedString;
import com.seldabex.util.pattern.ArgChecks;

import java.util.regex.Pattern;

public class FeatureIdentifier extends TypedString
{
  public FeatureIdentifier(String strVal)
  {
    super(validateKey(strVal));
  }
  
  public static final FeatureIdentifier fromString(String strVal)
  {
    return new FeatureIdentifier(strVal);
  }
  
  private static final Pattern INVALID_KEY_PATTERN = Pattern.compile("\\s");
  private static final String validateKey(String key)
  {
    ArgChecks.notNull(key, "key");
    // find() looks for a whitespace character anywhere in the key, so "a b" or a key ending in a
    // tab throws.
    if (INVALID_KEY_PATTERN.matcher(key).find())
    {
      throw new IllegalArgumentException(key + " is not a valid feature identifier. Must contain no whitespace.");
    }
    return key;
  }
}
