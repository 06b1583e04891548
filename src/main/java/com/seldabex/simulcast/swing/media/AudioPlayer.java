/*
 * Plays audio from a URL and toggles and reports a mute state.
 */
package com.seldabex.simulcast.swing.media;

import java.net.URL;

public interface AudioPlayer {
    void play(URL url);
    void mute();
    void unmute();
    boolean isMuted();
}
