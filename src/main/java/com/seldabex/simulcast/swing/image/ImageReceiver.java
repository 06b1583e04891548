package com.seldabex.simulcast.swing.image;

import java.awt.Image;

/**
 * Implement these methods to receive an image callback.
 */
public interface ImageReceiver {
    /**
     * Called on ImageLoader's background thread, not the Swing event thread.
     */
    void onImageLoaded(Image img);
    void onImageLoadingError();
}
