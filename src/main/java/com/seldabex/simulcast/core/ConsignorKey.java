/*
 * Pairs a consignor name with a code as a key that can be hashed and sorted. Only the constructor
 * assigns the fields. Equality and hashing use both fields, and the order is by US-locale
 * collation of the name, then by code.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * Represents data relating to a consignor.  This class is intentionally immutable.
 */
public class ConsignorKey
        implements Comparable<ConsignorKey>, Serializable
{
  private String name;
  private String code;

  public String getName()
  {
    return name;
  }

  public String getCode()
  {
    return code;
  }

  public ConsignorKey(String aName, String aCode)
  {
    name = aName;
    code = aCode;
  }

  public boolean equals(Object o)
  {
    if (o instanceof ConsignorKey)
    {
      ConsignorKey obj = (ConsignorKey) o;
      // Both fields of this key must be non-null, because name.equals and code.equals are called
      // on them directly.
      return name.equals(obj.name) && code.equals(obj.code);
    }
    return false;
  }

  public int hashCode()
  {
    return name.hashCode() ^ code.hashCode();
  }

  public int compareTo(ConsignorKey o)
  {
    Collator collator = Collator.getInstance(Locale.US);
    if (o != null)
    {
      int ret = collator.compare(name, o.name);
      // When two names collate equal, the codes decide by plain character order, so code "10"
      // sorts before code "9".
      if (ret == 0)
        return code.compareTo(o.code);
      else
        return ret;
    }
    else
      return 1;
  }

  public String toString()
  {
    // Joins the two fields with no separator, so name "AB" with code "12" prints as "AB12".
    return name + code;
  }
}
