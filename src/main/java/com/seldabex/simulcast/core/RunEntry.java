/*
 * Pairs a virtual lane number with a run sequence key. Entries order by lane and then by run, and
 * convert to and from a "lane-run" text form.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class RunEntry implements Serializable, Comparable<RunEntry>{
  private int virtualLaneNumber;
  private SequenceKey runNumber;

  public RunEntry(int aVirtualLaneNumber, SequenceKey aRunNumber) {
    setVirtualLaneNumber(aVirtualLaneNumber);
    setRunNumber(aRunNumber);
  }

  public SequenceKey getRunNumber() {
    return runNumber;
  }

  public void setRunNumber(SequenceKey aRunNumber) {
    runNumber = aRunNumber;
  }

  public int getVirtualLaneNumber() {
    return virtualLaneNumber;
  }

  public void setVirtualLaneNumber(int aVirtualLaneNumber) {
    virtualLaneNumber = aVirtualLaneNumber;
  }

  /**
   * For lane 3 and a run key printing "12" this gives "3-12", the form parseNumber reads back.
   */
  public String toString() {
    return String.valueOf(getVirtualLaneNumber()) +
           '-' + getRunNumber().toString();
  }

  /**
   * Splits at the first dash, so "3-12" gives lane 3 and a run key made from "12". Input with no
   * dash makes indexOf return -1, and substring then throws.
   */
  public static RunEntry parseNumber(String val) {
    int dash = val.indexOf('-');
    int laneNumber = Integer.parseInt(val.substring(0,dash));
    SequenceKey runNumber = KeyFactory.getInstance().makeSequenceKey(val.substring(dash+1));
    return new RunEntry(laneNumber, runNumber);
  }

  /**
   * Lane numbers decide first; run keys break ties only within the same lane.
   */
  public int compareTo(RunEntry other) {
    if (other.getVirtualLaneNumber() != getVirtualLaneNumber()) {
      return getVirtualLaneNumber() - other.getVirtualLaneNumber();
    }

    return getRunNumber().compareTo(other.getRunNumber());
  }

  /**
   * Equality means a compareTo result of zero, so it agrees with the ordering.
   */
  public boolean equals(Object o) {
    if (o instanceof RunEntry) {
      RunEntry other = (RunEntry)o;
      return this.compareTo(other) == 0;
    }
    else
      return false;
  }
}
