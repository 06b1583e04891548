/*
 * Marker type with no methods, passed to VideoSource.init as its configuration.
 */
package com.seldabex.simulcast.swing.media;

public interface VideoConfig {

}
