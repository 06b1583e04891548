/*
 * Lists the three levels a setting can apply at: global, auction and lane.
 */
package com.seldabex.simulcast.core.domain.model.feature;

public enum SettingScope
{

  GLOBAL, AUCTION, LANE

}
