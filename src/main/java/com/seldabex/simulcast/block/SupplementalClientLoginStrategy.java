/*
 * Holds the session token and channel key that NetSupplementalClient sets after its HTTP exchange,
 * and builds login, reconnect and logoff messages from them.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.client.SimulcastLoginStrategy;
import com.seldabex.simulcast.messaging.messages.LOGINMessage;
import com.seldabex.simulcast.messaging.messages.LOGOFFMessage;
import com.seldabex.simulcast.utilities.Key;

public class SupplementalClientLoginStrategy implements SimulcastLoginStrategy {

    private String token;

    private String channelKey;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public LOGOFFMessage createLogoff() {

        LOGOFFMessage msg = new LOGOFFMessage();
        // The logoff message carries only the token.
        msg.setToken(token);

        return msg;
    }

    public LOGINMessage createLogin(boolean override) {

        LOGINMessage msg = new LOGINMessage();

        // Login and reconnect both attach the key data from the Key singleton and the current
        // token. They differ only in the override flag.
        msg.setKey(Key.getInstance().getKeyData());
        msg.setOverride(override);
        msg.setToken(token);

        return msg;
    }

    public LOGINMessage createReconnect() {

        LOGINMessage msg = new LOGINMessage();

        msg.setKey(Key.getInstance().getKeyData());
        // A reconnect always sets override, whatever value the first login used.
        msg.setOverride(true);
        msg.setToken(token);

        return msg;
    }

    public String getAppType() {
        return "*";
    }

    public void init() {
    }

}
