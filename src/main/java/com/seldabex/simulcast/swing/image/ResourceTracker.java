/*
 * Loads classpath images through the AWT toolkit and lets callers block until each image it
 * started preparing has finished, failed or aborted. loadResource raises a shared pending count
 * when preparation isn't already complete. The toolkit's imageUpdate callbacks on this singleton
 * lower it, and the waitForAll methods sleep on its monitor until it reaches zero.
 */
package com.seldabex.simulcast.swing.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

public class ResourceTracker implements ImageObserver {
    private static final ResourceTracker instance = new ResourceTracker();
    private int count;

    public static ResourceTracker getInstance() {
        return instance;
    }

    private ResourceTracker() {
    }

    public Image loadResource(String url) {
        return loadResource(url, getClass());
    }

    public Image loadResource(String url, Class<?> clazz) {
        URL resource = clazz.getResource(url);
        if(resource == null) {
            return null;
        }

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image img = toolkit.createImage(resource);
        // prepareImage returns true only when the image is already fully prepared. Otherwise
        // loading goes on asynchronously, and the image counts as pending until imageUpdate
        // reports an end state.
        if(!toolkit.prepareImage(img, -1, -1, this)) {
            synchronized (this) {
                count++;
            }
        }
        return img;
    }

    public void waitForAll() throws InterruptedException {
        // Thread.interrupted clears the flag as it tests it, so a pending interrupt is thrown
        // once, before any waiting.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        synchronized (this) {
            while (count > 0) {
                wait();
            }
        }
    }

    public boolean waitForAll(long msecs) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        synchronized (this) {
            if (count <= 0) {
                return true;
            } else if (msecs <= 0) {
                return false;
            } else {
                long waitTime = msecs;
                long start = System.currentTimeMillis();
                do {
                    wait(waitTime);
                    if (count <= 0) {
                        return true;
                    }
                    // Remaining time is measured from the original start, so early wakeups don't
                    // stretch the deadline: with msecs 500 and a wakeup after 200 ms, the next
                    // wait is 300 ms.
                    waitTime = msecs -
                            (System.currentTimeMillis() - start);
                }
                while (waitTime > 0);
                return false;
            }
        }
    }

    @Override
    public final boolean imageUpdate(Image img, int infoflags,
                                     int x, int y, int width, int height) {
        if ((infoflags & (ABORT | ERROR | ALLBITS | FRAMEBITS)) != 0) {
            synchronized (this) {
                if (--count == 0) {
                    notifyAll();
                }
            }
        }
        // Returning false once all bits or an abort arrive stops further callbacks for that image.
        return (infoflags & (ALLBITS | ABORT)) == 0;
    }
}
