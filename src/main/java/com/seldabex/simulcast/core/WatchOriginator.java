package com.seldabex.simulcast.core;

/**
 * Used to indicate where the watch originated
 */
public enum WatchOriginator {

    /**
     * Watch was originated from a web app
     */
    WEB_APP,

    /**
     * Watch was originated from a lane server
     */
    LANE_SERVER,

    /**
     * Watch was originated from a workbook
     */
    WORKBOOK

}
