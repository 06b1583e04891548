/*
 * Abstract base for supplemental clients. It declares the configuration, resource, lane model,
 * connection, online status, listener and lifecycle methods that concrete clients provide, and
 * implements only a logger and a shared timer.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.client.Client;
import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.core.event.BlockClerkListener;
import com.seldabex.simulcast.utilities.ApplicationResources;
import com.seldabex.simulcast.utilities.Config;

import java.util.Locale;
import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SupplementalClient {

    /**
     * Named after the runtime class, so each subclass logs under its own name.
     */
    protected Log log = LogFactory.getLog(this.getClass());

    /**
     * A daemon timer, so tasks scheduled on it never keep the JVM alive once the other threads
     * end.
     */
    private Timer timer = new Timer(true);

    public abstract ApplicationResources getResources();

    public abstract BlockProperties getBlockConfig();

    public abstract Config getSystemConfig();

    public abstract Config getUIConfig();

    public abstract LaneModel getModel();

    public abstract Client getClient();

    public abstract Locale getUserLocale();

    public abstract Locale getAuctionLocale();

    public abstract boolean isStandalone();

    public Timer getTimer() {
        return timer;
    }

    public abstract int getOnlineBuyerCount();

    public abstract boolean isSellerOnline();

    public abstract void addBlockClerkListener(BlockClerkListener listener);

    public abstract void removeBlockClerkListener(BlockClerkListener listener);

    public abstract void start();

    public abstract void stop();

}
