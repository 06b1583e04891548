package com.seldabex.simulcast.core;

/**
 * <p>Title: Interface SaleKey</p>
 * <p>Description: Identifies a Sale</p>
 */
public interface SaleKey extends Key {

  /**
   * getNumber and setNumber carry the sale number as text, and intNumber returns it as an int.
   */
  public String getNumber();
  public void setNumber(String number);
  public int intNumber();
  
  public boolean isSaleIdAvailable();
}
