/*
 * Declares a keyed attribute store that can also be destroyed.
 */
package com.seldabex.simulcast.lang;

public interface BasicContext extends Destructable {

    public Object getAttribute(String key);

    public void setAttribute(String key, Object obj);

    public boolean containsAttribute(String key);
}
