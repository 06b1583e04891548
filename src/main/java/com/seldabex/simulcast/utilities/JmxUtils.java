package com.seldabex.simulcast.utilities;

import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * <code>JmxUtils</code> Utilities for working with JMX
 *
 */
public class JmxUtils {
    /**
     * Forcably register an object with the JMX console.
     * This is used to start/stop JMX objects one by one
     * as they come up and down.
     *
     * @param jmxName jmx name to register under
     * @param object object to expose to jmx
     * @return true if success, false otherwise
     */
    public static boolean reregister(String jmxName, Object object) {
        // If the name is taken, the existing MBean is unregistered and registration is retried
        // until it succeeds. Any other failure, including a malformed name, returns false.
        try {
            ObjectName objectName = new ObjectName(jmxName);
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            while (true) {
                try {
                    server.registerMBean(object, objectName);
                    return true;
                } catch (InstanceAlreadyExistsException iaee) {
                    // If unregistering throws, the loop ends through the outer catch and false is
                    // returned.
                    server.unregisterMBean(objectName);
                }
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * JMX register the object and swallow
     * exceptions.
     * @param jmxName name to register
     * @param object object to register
     * @return success or failure
     */
    public static boolean register(String jmxName, Object object) {
        // If the name is already registered this returns false; nothing is replaced.
        try {
            ObjectName objectName = new ObjectName(jmxName);
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            server.registerMBean(object, objectName);
            return true;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * JMX unregister the object and swallow
     * exceptions.
     * @param jmxName name to unregister
     * @return success or failure
     */
    public static boolean unregister(String jmxName) {
        // Returns false when nothing is registered under the name.
        try {
            ObjectName objectName = new ObjectName(jmxName);
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            server.unregisterMBean(objectName);
            return true;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Return a proxy for an MBean.
     * @param objectName name to connect to
     * @param bean das bean
     * @param <T> das bean type
     * @return das type of bean
     */
    public static<T> T getMBeanProxy(String objectName, Class<T> bean) {
        // The proxy is built without checking that the MBean exists. Unlike the other methods
        // here, a malformed name is rethrown unchecked.
        MBeanServer beanServer = ManagementFactory.getPlatformMBeanServer();
        try {
            ObjectName objName = new ObjectName(objectName);
            return JMX.newMBeanProxy(beanServer, objName, bean);
        } catch (MalformedObjectNameException e) {
            throw new RuntimeException(e);
        }
    }
}
