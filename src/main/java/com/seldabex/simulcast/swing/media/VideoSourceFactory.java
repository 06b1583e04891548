/*
 * Creates the video source that VideoSource.getVideoSource caches for a UI context.
 */
package com.seldabex.simulcast.swing.media;

import com.seldabex.simulcast.swing.UIContext;

public interface VideoSourceFactory {
	public VideoSource createVideoSource(UIContext context);
}
