/*
 * Declares no members; it serves only as a type that classes can implement.
 */
package com.seldabex.simulcast.core;

public interface RegistrationAttributes {
}
