/*
 * Event name constants. CONNECTED and DISCONNECTED hold the login and logoff response message
 * names rather than their own names.
 */
package com.seldabex.simulcast.client;

public class ClientEvents
{
    public static final String CONNECTION_LOST="CONNECTION_LOST";
    public static final String CONNECT_FAILED="CONNECT_FAILED";
    public static final String CONNECTED="LOGINRESP";
    public static final String RECONNECTED="RECONNECTED";
    public static final String DISCONNECTED="LOGOFFRESP";

}
