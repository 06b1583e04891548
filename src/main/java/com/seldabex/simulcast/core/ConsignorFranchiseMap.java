package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This represents data related to franchise codes/consignor mapping
 */
public class ConsignorFranchiseMap implements Serializable
{
  /** the map itself */
  private Map<String,List<String>> map;

  /**
   * Constructor for the ConsignorFranchiseMap
   */
  public ConsignorFranchiseMap()
  {
    // HashMap gives no order, so consignorCodes() iterates in no defined sequence.
    map = new HashMap<String,List<String>>();
  }


  /**
   * Returns iterator over this map's consignor codes
   * @return iterator
   */
  public Iterator<String> consignorCodes()
  {
    return map.keySet().iterator();
  }


  /**
   * Adds consignor to franchise map
   *
   * @param consignorCode
   * @param franchiseCode
   */
  public void mapConsignorToFranchise(String consignorCode, String franchiseCode)
  {
    // check if we have the consignor already
    List<String> list = map.get(consignorCode);
    // The first franchise seen for a consignor creates its list. Duplicates are not filtered, so
    // adding the same pair twice lists the franchise twice.
    if(list == null)
    {
      list = new LinkedList<String>();
      map.put(consignorCode, list);
    }
    list.add(franchiseCode);
  }

  /**
   * Returns list of franchise codes that a consignor sells
   * @param consignorCode
   * @return List<String> of franchise codes for that consignor. Empty list if no franchise codes found
   */
  public List<String> getFranchiseCodes(String consignorCode)
  {
    List<String> list = map.get(consignorCode);
    if(list == null)
    {
      // The empty list cannot be modified. For a known consignor, the live internal list is
      // returned instead, and adding to it changes the map.
      return Collections.emptyList();
    }
    return list;
  }


}
