package com.seldabex.simulcast.swing.image;

import com.seldabex.simulcast.utilities.IOUtils;
import com.seldabex.simulcast.utilities.ThreadUtils;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Retrieves an image from a specified URL and places it in a LRU cache.
 * It also implements an asynchronous version.
 */
public class ImageLoader {
    private static final LRUMap cache = new LRUMap();
    private static final Class<ImageLoader> CLAZZ = ImageLoader.class;
    private static final Log log = LogFactory.getLog(CLAZZ);

    /**
     * Loads the image on a background daemon thread and notifies receiver with the results of calling loadImage(url).
     * The receiver is notified on that background thread.
     *
     * @param url The image url.
     * @param receiver The image receiver.
     */
    public static void loadImageAsync(String url, ImageReceiver receiver) {
        // A malformed string becomes a null URL, and loadImage returns null for it, so the
        // receiver gets onImageLoadingError instead of this call throwing.
        loadImageAsync(translate(url), receiver);
    }

    /**
     * Loads the image on a background daemon thread and notifies receiver with the results of calling loadImage(url).
     * The receiver is notified on that background thread.
     *
     * @param url The image url.
     * @param receiver The image receiver.
     */
    public static void loadImageAsync(URL url, ImageReceiver receiver) {
        LoadDispatcher dispatcher = new LoadDispatcher(url, receiver);

        Thread t = new Thread(dispatcher, ThreadUtils.getThreadName("ImageFetcher"));
        // The fetch runs one step above minimum priority. As a daemon thread, a pending download
        // does not keep the JVM running.
        t.setPriority(Thread.MIN_PRIORITY + 1);
        t.setDaemon(true);
        t.start();
    }

    /**
     * Retrieves the image. The image is taken from the cache if present and
     * downloaded from the URL otherwise.
     *
     * @param url The source url.
     * @return The image obtained from the url.
     * @see #loadImage(URL)
     */
    public static Image loadImage(String url) {
        URL imgUrl = translate(url);
        if(imgUrl == null) {
            return null;
        }

        return loadImage(imgUrl);
    }

    /**
     * Loads the image from the specified url and caches it.
     *
     * @param url The source url.
     * @return The image obtained from the url.
     */
    public static Image loadImage(URL url) {
        if(url == null) {
            return null;
        }

        // Interning gives every equal URL string the same lock object, so callers for one URL wait
        // on each other while different URLs still download in parallel.
        Image img = null;
        // downloads of the same url are serialized under this lock
        synchronized (url.toString().intern()) {
            // The cache is checked inside the lock, so a caller that waited on someone else's
            // download of the same URL gets the cached result instead of fetching again.
            img = cache.getImage(url);
            if (img == null) {
                try {
                    log.debug("Server " + url.toExternalForm() + " starting download" );
                    long start = System.currentTimeMillis();

                    URLConnection conn = url.openConnection();
                    conn.setRequestProperty("Referer", "https://media.example/viewer");
                    // The connection's own cache is bypassed because this class keeps its own.
                    conn.setUseCaches(false);
                    conn.connect();

                    log.debug("Server " + url.toExternalForm() + " connect took " +
                            (System.currentTimeMillis() - start) + " milliseconds." );

                    InputStream stream = conn.getInputStream();
                    // ImageIO.read returns null when no reader recognizes the data. That null is
                    // stored, but getImage cannot tell it from a miss, so the URL is fetched again
                    // on the next call.
                    img = cache.putImage(url, ImageIO.read(stream));
                    IOUtils.shutdown(stream);

                    log.info("Image " + url.toExternalForm() + " download took " +
                            (System.currentTimeMillis() - start) + " milliseconds." );
                } catch (Exception e) {
                    // Any exception, checked or unchecked, is logged here and ends as a null
                    // result, so download failures reach callers as null.
                    log.error("Image " + url.toExternalForm() + " download failed", e);
                }
            }
        }
        return img;
    }

    /**
     * Loads a resource and returns an image from a path relative to this class's
     * package. Will not cache the resource.
     *
     * @param url The relative path to resource.
     * @return The image obtained from the url.
     * @see Class#getResource(String) Class.getResource(String)
     */
    public static Image loadResource(String url) {
        return loadResource(url, CLAZZ);
    }

    /**
     * Loads a resource and returns an image from a path relative to the given class's
     * package. Will not cache the resource.
     *
     * @param url The relative path to resource.
     * @param clazz The class whose context to use.
     *
     * @return The image obtained from the url.
     * @see Class#getResource(String) Class.getResource(String)
     */
    public static Image loadResource(String url, Class<?>clazz) {
        try {
            // getResource returns null for a missing path, and ImageIO.read rejects a null URL
            // with IllegalArgumentException, which this catch does not cover.
            return ImageIO.read(clazz.getResource(url));
        } catch (IOException e) {
            log.error("resource " + url + " download failed", e);
        }
        return null;
    }

    /**
     * Translates a String into a URL. The same as <code>new URL(String)</code>.
     *
     * @param url The url string.
     * @return A translated URL or null if translation could not happen.
     */
    private static URL translate(String url) {
        try {
            // Strings without a scheme, such as "images/a.png", fail here and give null.
            return new URL(url);
        } catch(MalformedURLException e) {
            log.warn("Error translating " + url);
        }

        return null;
    }

    /**
     * Access-ordered map keyed by the URL's string form. Every get moves its entry to the end, so
     * the eldest entry is the least recently used.
     */
    private static class LRUMap extends LinkedHashMap<String, Image> {
        private static final int MAX_SIZE = 41;
        
        public LRUMap() {
            // The capacity is one above the limit because put inserts the new entry before
            // removeEldestEntry evicts.
            super(MAX_SIZE + 1, .75F, true);
        }

        /**
         * Synchronized because a get on an access-ordered map reorders it, so even reads change
         * the map.
         */
        public synchronized Image getImage(URL url) {
            return this.get(url.toString());
        }

        public synchronized Image putImage(URL url, Image img) {
            this.put(url.toString(), img);
            return img;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Image> eldest) {
            // Runs inside put after the insert. When the 42nd entry arrives, the least recently
            // used image is flushed to release its resources and then removed, leaving at most 41.
            if (size() > MAX_SIZE) {
                Image toBeRemoved = eldest.getValue();
                if (toBeRemoved != null) {
                    toBeRemoved.flush();
                }
                return true;
            }

            return false;
        }
    }

    private static class LoadDispatcher implements Runnable {
        private ImageReceiver receiver;
        private URL url;

        private LoadDispatcher(URL url, ImageReceiver receiver) {
            this.url = url;
            this.receiver = receiver;
        }

        @Override
        public void run() {
            // Runs on the fetcher thread and makes exactly one callback per request.
            Image img = loadImage(url);
            if(img == null) {
                receiver.onImageLoadingError();
            } else {
                receiver.onImageLoaded(img);
            }
        }
    }
}
