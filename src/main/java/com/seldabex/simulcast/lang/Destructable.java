/*
 * Declares one no-argument destroy operation for implementing types to provide.
 */
package com.seldabex.simulcast.lang;

public interface Destructable {

    public void destroy();
}
