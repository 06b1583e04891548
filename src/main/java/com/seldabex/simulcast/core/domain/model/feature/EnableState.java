/*
 * Maps a three-valued switch onto a nullable Boolean: ENABLED is true, DISABLED is false and
 * UNSPECIFIED is null. fromBoolean reverses asBoolean through a lookup table filled once when the
 * enum loads.
 */
package com.seldabex.simulcast.core.domain.model.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum EnableState
{
  ENABLED(true),
  DISABLED(false),
  UNSPECIFIED(null);

  private static final Map<Boolean, EnableState> FROM_BOOLEAN_MAP;

  private final Boolean booleanValue;
  
  EnableState(Boolean booleanValue) {
    this.booleanValue = booleanValue;
  }

  public Boolean asBoolean()
  {
    return booleanValue;
  }
  
  public static EnableState fromBoolean(Boolean booleanValue) {
    // HashMap allows a null key, so fromBoolean(null) returns UNSPECIFIED rather than null.
    return FROM_BOOLEAN_MAP.get(booleanValue);
  }
  
  static 
  {
    FROM_BOOLEAN_MAP = Collections.unmodifiableMap(new HashMap<Boolean, EnableState>() {{
      for (EnableState state : EnableState.values()) {
        put(state.asBoolean(), state);
      }
    }});
  }
}
