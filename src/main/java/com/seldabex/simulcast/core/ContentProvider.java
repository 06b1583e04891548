/*
 * Names the source of content, and each constant has its own identity test and its own display
 * form.
 */
package com.seldabex.simulcast.core;

public enum ContentProvider
{
  SONAR,
  VAWS,
  OVE,
  sonarTestData,
  vawsTestData;


  public boolean isSonar()
  {
    return this == SONAR;
  }


  public boolean isVaws()
  {
    return this == VAWS;
  }


  public boolean isOVE()
  {
    return this == OVE;
  }


  public boolean isSonarTestData()
  {
    return this == sonarTestData;
  }


  public boolean isVawsTestData()
  {
    return this == vawsTestData;
  }


  public String shortName()
  {
    if (this == null)
      return "";

    // The two test-data constants keep their full mixed-case name, while SONAR, VAWS and OVE
    // shrink to their first letter, e.g. VAWS gives "V".
    if (this == sonarTestData || this == vawsTestData)
      return this.toString();
    else
      return String.format("%c", name().charAt(0));
  }


  public String toString()
  {
    // The three main constants print in lowercase, e.g. OVE gives "ove", and the test-data
    // constants print exactly as declared.
    if (this != null && (this == SONAR || this == VAWS || this == OVE))
      return name().toLowerCase();
    else if (this == null)
      return "";
    else
      return name();
  }
}
