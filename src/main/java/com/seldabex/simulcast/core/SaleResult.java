/*
 * Immutable pair of a warning message and the next lane run, each stored exactly as the caller
 * passes it, null included.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class SaleResult implements Serializable {
  private String warningMsg;
  private LaneRun nextRun;
  
  public SaleResult(String aWarningMsg, LaneRun theNextRun) {
    
    warningMsg = aWarningMsg;
    nextRun = theNextRun;
  }
  
  public String getWarningMessage() {
    return warningMsg;
  }
  
  public LaneRun getNextRun() {
    return nextRun;
  }
  
}
