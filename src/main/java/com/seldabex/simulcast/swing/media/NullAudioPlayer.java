/*
 * Implements the audio contract without producing sound; mute and unmute only flip the flag
 * isMuted reports.
 */
package com.seldabex.simulcast.swing.media;

import java.net.URL;

public class NullAudioPlayer implements AudioPlayer {
	private boolean playing;
	private boolean muted;

	public void play(URL url) {
		playing = true;
	}

	public void mute() {
		muted = true;
	}

	public void unmute() {
		muted = false;
	}

	public boolean isMuted() {
		return muted;
	}
}
