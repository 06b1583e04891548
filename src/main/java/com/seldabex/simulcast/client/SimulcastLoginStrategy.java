/*
 * Supplies the token, channel key, app type, and the login, reconnect and logoff messages that
 * Client obtains by delegation.
 */
package com.seldabex.simulcast.client;

import com.seldabex.simulcast.messaging.messages.LOGINMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFMessage;

public interface SimulcastLoginStrategy
{
    String getToken();
    String getChannelKey();
    LOGOFFMessage createLogoff();
    LOGINMessage createLogin(boolean override);
    LOGINMessage createReconnect();
    String getAppType();
    void init();


}
