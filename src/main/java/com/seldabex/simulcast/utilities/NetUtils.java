package com.seldabex.simulcast.utilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * NetUtils
 * Utitilities to help cope with shutting down resources
 *
 */
public class NetUtils {
    // logging log
    private static Log log = LogFactory.getLog(NetUtils.class);

    /**
     * safely gets an input stream from the Socket
     * @param s socket
     * @return the inputstream of the socket or null if there was a problem
     */
    public static InputStream safeInput(Socket s) {
        // Returns null on any failure, including a null socket, so callers must check for null.
        try {
            return s.getInputStream();
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * safely gets an output stream from the Socket
     * @param s socket
     * @return the outputstream of the socket or null if there was a problem
     */
    public static OutputStream safeOutput(Socket s) {
        try {
            return s.getOutputStream();
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Close failures and null sockets are ignored.
     */
    public static void shutdown(Socket s) {
        try {
            s.close();
        }
        catch(Exception ignored) {
        }
    }

    public static void shutdown(ServerSocket s) {
        try {
            s.close();
        }
        catch(Exception ignored) {
        }
    }

    public static void shutdown(DatagramSocket s) {
        try {
            s.close();
        }
        catch(Exception ignored) {
        }
    }

    /**
     * safely gets an inet address of an ip or hostname
     * @param name hostname or ip address
     * @return InetAddress
     */
    public static InetAddress getByName(String name) {
        // Unresolvable names give null instead of an exception. Only the name is logged, not the
        // cause.
        try {
            return InetAddress.getByName(name);
        } catch (Exception ex) {
            log.warn("Could not get address for " + name);
            return null;
        }
    }

    /**
     * safely gets the local host address
     * @return localhost inet address
     */
    public static InetAddress getLocalhost() {
        try {
            return InetAddress.getLocalHost();
        } catch (Exception ex) {
            log.warn("Could not get local address");
            return null;
        }
    }

    /**
     * safely get inet by address bytes
     * @param addrBytes host address bytes
     * @return InetAddress
     */
    public static InetAddress getByAddress(byte[] addrBytes) {
        try {
            // Only 4 or 16 bytes are accepted; any other length gives null.
            return InetAddress.getByAddress(addrBytes);
        } catch (Exception ex) {
            log.warn("Could not get by address");
            return null;
        }
    }

    /**
     * Safely return a host or null
     * @return null if not found
     */
    public static String getCanonicalHost() {
        try {
            // Failure to resolve the local host or its name gives null.
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (Exception ex) {
            log.warn("Could not get canonical host");
            return null;
        }
    }

    /**
     * Determine if an IP address is a valid broadcast address
     * @param address ip address
     * @return true if address is broadcast
     */
    public static boolean isBroadcast(InetAddress address) {
        byte[] addr = address.getAddress();

        // assume true and look for if this is not a broadcast address
        for (byte anAddr : addr) {
            // Java bytes are signed, so -1 becomes 255 here.
            int quad = (anAddr < 0) ? (anAddr+256) : anAddr;
            if (quad != 255) {
                return false;
            }
        }

        return true;
    }

    /**
     * Convert a string to a URL, if possible.
     * @param url to convert
     * @return null if the url is invalid
     */
    public static URL convertToUrl(String url) {
        try {
            return new URL(url);
        } catch (Exception ex) {
            return null;
        }
    }
}
