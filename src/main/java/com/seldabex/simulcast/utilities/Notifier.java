package com.seldabex.simulcast.utilities;

/**
 * <code>Notifier</code> provides a notification system
 *
 */
public interface Notifier {

    /**
     * Notify the system
     * @param origin class that is posting a message
     * @param message message posted
     * @param userData data associated with the notification
     */
    void notify(Object origin, String message, Object userData);

    /**
     * Warn the system
     * @param origin class that is posting a message
     * @param message message posted
     * @param userData data associated with the warning
     */
    void warn(Object origin, String message, Object userData);

    /**
     * Alert the system
     * @param origin class that is posting a message
     * @param message message posted
     * @param userData data associated with the alert
     */
    void alert(Object origin, String message, Object userData);

}
