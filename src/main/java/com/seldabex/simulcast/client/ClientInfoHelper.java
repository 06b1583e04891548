package com.seldabex.simulcast.client;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Finds the client's IP address.
 */
public class ClientInfoHelper
{
    /**
     * @return the first IPv4 address of an interface that is up and not the loopback, or
     *         "0.0.0.0" when there is none
     */
    public String findIpAddress() throws SocketException
    {
        // Interfaces are checked in the order the platform lists them, so which address counts as
        // first depends on that order.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (ni.isUp() && !ni.isLoopback()) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    // Four address bytes means IPv4; IPv6 addresses on the same interface are
                    // passed over.
                    if (addr.getAddress().length == 4) {
                        return addr.getHostAddress();
                    }
                }
            }
        }
        return "0.0.0.0";
    }
}
