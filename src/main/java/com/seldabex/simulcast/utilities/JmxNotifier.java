/*
 * Turns notify, warn and alert calls into JMX Notification objects and broadcasts them to
 * registered listeners through a NotificationBroadcasterSupport delegate. Each of the three entry
 * points passes its level string ("NOTIFY", "WARN", "ALERT") to one private method. That method
 * resolves a source label, takes the next sequence number, stamps the current time and sends the
 * notification. Listeners are added and removed through the delegating methods, and a notification
 * sent while no listener is registered reaches nobody.
 */
package com.seldabex.simulcast.utilities;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>JmxNotifier</code> provides a simple implementation of the notifier
 *  interface that works on top of JMX.
 *  It may be overriden.
 *
 */
public class JmxNotifier implements Notifier {
    protected Log log = LogFactory.getLog(this.getClass());

    // notification related settings
    private NotificationBroadcasterSupport delegate; 
    /**
     * Shared by all three levels. addAndGet(1) is atomic, so concurrent callers get distinct
     * numbers, and the first notification gets 1.
     */
    private AtomicLong notificationSequence;
    private String name;
    private Config config;

    public JmxNotifier(String name, Config config) {
        this.name = name;
        this.config = config;
        this.delegate = new NotificationBroadcasterSupport();
        this.notificationSequence = new AtomicLong();
    }
    @Override
    public void notify(Object origin, String message, Object userData) {
        message("NOTIFY", origin, message, userData);
    }
    @Override
    public void warn(Object origin, String message, Object userData) {
        message("WARN", origin, message, userData);
    }
    @Override
    public void alert(Object origin, String message, Object userData) {
        message("ALERT", origin, message, userData);
    }

    private void message(String level, Object origin, String message, Object userData) {

        // pull the class for display
        String source = null;
        // A String origin is used as the label itself, and any other object gives its simple class
        // name. With name "auction", origin "Bidder" gives source "auction.Bidder", an instance of
        // class Lane gives "auction.Lane", and a null origin gives "auction.null".
        if (null != origin) {
            if (String.class.isAssignableFrom(origin.getClass())) {
                source = (String) origin;
            } else {
                source = origin.getClass().getSimpleName();
            }
        }

        // create the message and set any user data
        Notification note = new Notification(
                level,                      // level
                name + "." + source,        // source
                notificationSequence.addAndGet(1), // notification #
                System.currentTimeMillis(),// time stamp
                message);                   // message
        // userData is attached as given and may be null.
        note.setUserData(userData);

        // send the notification
        delegate.sendNotification(note);
    }

    // need to implement these as part of the notification broadcaster interface
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) {
        // The handback object is passed back to the listener with each notification it receives.
        delegate.addNotificationListener(listener, filter, handback);
    }
    public MBeanNotificationInfo[] getNotificationInfo() {
        // The delegate was built with no MBeanNotificationInfo, so this returns an empty array.
        return delegate.getNotificationInfo();
    }
    public void removeNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws ListenerNotFoundException {
        // Throws ListenerNotFoundException when no registration matches all three arguments.
        delegate.removeNotificationListener(listener, filter, handback);
    }
    public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
        delegate.removeNotificationListener(listener);
    }
}
