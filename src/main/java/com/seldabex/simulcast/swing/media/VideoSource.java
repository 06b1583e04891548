/*
 * Base for video sources, with one source per UI context. It is created lazily by a globally set
 * factory and cached in the context under a fixed attribute name. Subclasses supply playback and
 * lifecycle, and push frames and states to registered consumers through the fire methods.
 */
package com.seldabex.simulcast.swing.media;

import com.seldabex.simulcast.swing.UIContext;

import java.awt.Image;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class VideoSource {
    protected Log log = LogFactory.getLog(getClass());
	private static final String CTX_NAME = "videoSource";

    private static VideoSourceFactory factory;

	public static void setVideoSourceFactory(VideoSourceFactory vsFactory) {
        factory = vsFactory;
	}

	/**
	 * Returns null for a null context, or when nothing is cached and no factory is set; otherwise
	 * every later call on that context gets the same instance.
	 */
	public static VideoSource getVideoSource(UIContext context) {
		if (context == null) {
			return null;
		}

		VideoSource videoSource = (VideoSource) context.getAttribute(CTX_NAME);
		if (videoSource == null && factory != null) {
			videoSource = factory.createVideoSource(context);
			context.setAttribute(CTX_NAME, videoSource);
		}

		return videoSource;
	}

	public abstract void play();

	public abstract void stop();

	public abstract boolean isPlaying();
	
	public abstract void init(VideoConfig config);
	
	public abstract void destroy();

	/**
	 * confirm sufficient bandwidth is available
	 * @return whether sufficient bandwidth is available
	 */
	public abstract boolean hasSufficientBandwidth();
	
	/**
	 * Insertion-ordered set: a consumer added twice is notified once, in the order it was first
	 * added.
	 */
	private Set<VideoConsumer> consumers = new LinkedHashSet<VideoConsumer>();
	
	
	public void addVideoConsumer(VideoConsumer consumer) {
		consumers.add(consumer);
	}
	
	public void removeVideoConsumer(VideoConsumer consumer) {
		consumers.remove(consumer);
	}
	
	protected void fireUpdateFrame(Image img){
		for (VideoConsumer consumer : consumers) {
			consumer.updateFrame(img);			
		}
	}
	
	protected void fireUpdateState(int state) {
		for (VideoConsumer consumer : consumers) {
			consumer.updateState(state);
		} 
	}
}
