/*
 * Carries a message, its source messenger and an arbitrary context object to commands, plus a
 * per-context map of named values that any command given this context can read and change.
 */
package com.seldabex.simulcast.messaging;

import java.util.HashMap;
import java.util.Map;

public class CommandContext {

    /**
     * Plain HashMap, so null names and values are accepted and access is unsynchronized.
     */
    private Map<String, Object> attr = new HashMap<String, Object>();
    private Object ctxObj;
    private Messenger src;
    private Message msg;

    public CommandContext(Message msg, Messenger src, Object ctxObj) {
        this.msg = msg;
        this.src = src;
        this.ctxObj = ctxObj;
    }

    public Object getContextObject() {
        return ctxObj;
    }

    public Message getMessage() {
        return msg;
    }

    public Messenger getSource() {
        return src;
    }

    public void setAttribute(String name, Object value) {
        this.attr.put(name, value);
    }

    public void removeAttribute(String name) {
        this.attr.remove(name);
    }

    public Object getAttribute(String name) {
        return attr.get(name);
    }
}
