/*
 * Receives frames and state changes from a video source; states are the int constants below.
 */
package com.seldabex.simulcast.swing.media;

import java.awt.Image;

public interface VideoConsumer {
	public static final int UNAVAILABLE = 0;
	public static final int CONNECTING = 1;
	public static final int RUNNING = 2;

	void updateFrame(Image img);
	void updateState(int state);
}
