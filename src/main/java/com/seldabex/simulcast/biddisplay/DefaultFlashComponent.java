package com.seldabex.simulcast.biddisplay;

import com.google.common.collect.Lists;
import com.seldabex.simulcast.swing.AntiAliasingUtils;
import com.seldabex.simulcast.swing.GenericPropertySupport;
import com.seldabex.simulcast.swing.SimulcastClientComponent;
import com.seldabex.simulcast.swing.UIContext;
import com.seldabex.simulcast.swing.image.ImageLoader;

import java.awt.Graphics;
import java.awt.Image;
import java.util.List;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Flash a component on the display to notify the clerk that the event
 * occurred off-screen. Default behavior is to simply hide/display the component
 * for a period of time, though you could specify any images that you want.
 * 
 * Client designates whether the component is flashing or not. Only do for a period
 * of time. To make it flash forever, send it the message to start again
 * before that amount of time elapses.
 */
public class DefaultFlashComponent extends JComponent implements
		SimulcastClientComponent, FlashComponent, GenericPropertySupport { 
	/**
	 * Sentinel compared by equality in the flash loop; while it is set, the flash loop has no time
	 * limit.
	 */
	public static final long FLASH_FOREVER = Long.MIN_VALUE;

	protected Log log = LogFactory.getLog(getClass());

	private List<Image> images = Lists.newArrayList();
	private long period; // How long to flash for
	private volatile Image current; // current image on display
	private volatile ComponentFlasher flasher; // Flashing thread

	/**
	 * Flash forever until stopped. @see #stopFlashing
	 */
	public DefaultFlashComponent() {
		// Hidden until flashing begins; flashing toggles visibility.
		setVisible( false );
		period = FLASH_FOREVER;
	}

	/**
	 * Start flashing.
	 */
	@Override
	public void startFlashing() {
		// With no images loaded, starting is a no-op.
		if (images.size() > 0) {
			// At most one flasher thread runs at a time. A repeated start restarts the period and
			// moves to the next image instead of starting another thread.
			if (flasher == null) {
				flasher = new ComponentFlasher();
				flasher.start();
			} else {
				// Still in progress, extend the flashing period.
				flasher.extendFlash();
			}
		}
	}

	/**
	 * Stop flashing before time completes. If there are no images to
	 * flash no error occurs.
	 */
	@Override
	public void stopFlashing() {
		// The interrupt ends the loop; the flasher thread then clears itself and hides the
		// component.
		if (flasher != null) {
			flasher.finished();
		}
	}

	/**
	 * @see com.seldabex.simulcast.biddisplay.FlashComponent#setMaxFlashPeriod(long)
	 */
	@Override
	public void setMaxFlashPeriod( final long period ) {
		this.period = period;
	}

    @Override
	public void setContext( final UIContext context ) {
    	final FlashingStrategy strategy = BidUIContext.getFlashingStrategy( context );
        if ( strategy != null )
        {
            strategy.registerFlashComponent( this );
        }
	}
	@Override
	public UIContext getContext() {
		// Always null; the context is used only to register with the flashing strategy.
		return null;
	}	
	
	/**
	 * Called based on a <image> XML Element, this results in loading the desired
	 * image. The image is added to the array of possible images
	 * for this component to display.
	 */
	@Override
	public void setProperty(String name, final String val) {
		// Each property name starting with "image" appends one image, so the order of these calls
		// sets the cycle order.
		if (name != null && name.startsWith("image")) {
			images.add(ImageLoader.loadResource(val));

			// Only the first image triggers revalidate.
			if (images.size() == 1)
				revalidate();
		}
	}

	/**
	 * Paints the component, including the current image if there is one.
	 * 
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(final Graphics g) {
		// A scratch copy keeps the anti-aliasing and colour settings off the caller's Graphics. It
		// is disposed in finally.
		final Graphics scratchGraphics = g.create();
		try {
			AntiAliasingUtils.evalEnableOnPaint(scratchGraphics);
			if (isOpaque()) {
				scratchGraphics.setColor(getBackground());
				scratchGraphics.fillRect(0, 0, getWidth(), getHeight());
			}
			if (current != null) {
				scratchGraphics.drawImage(current, 0, 0, getWidth(), getHeight(),
						this);
			}
		} finally {
			scratchGraphics.dispose();
		}
	}

	// Flashes the component
	private class ComponentFlasher extends Thread {
		// Used to phase through the images.
		private int currentIdx;

		// Time since we started flashing in millis.
		private long flashStartTime;

		public ComponentFlasher() {
			super("Component Flash Thread");
			currentIdx = 0;
			setPriority(Thread.MIN_PRIORITY);
		}

		/**
		 * If the component is already flashing, just extend the period. The
		 * current image will be changed out.
		 */
		public void extendFlash() {
			// Cycles through the images: with 2 images, successive calls show 0, 1, 0, 1. It also
			// restarts the period clock.
			current = images.get(currentIdx++ % images.size());
			flashStartTime = System.currentTimeMillis();
		}

		@Override
		public void run() {
			extendFlash();
			try {
				// Runs at least once and toggles every 100 ms. With a 3000 ms period, that is
				// about 30 toggles after the last extendFlash.
				do {
					setVisible(!isVisible());
					DefaultFlashComponent.this.repaint();
					sleep(100); // Toggle every 100 milliseconds.
				} while ((period == FLASH_FOREVER)
						|| (System.currentTimeMillis() - flashStartTime <= period));
			} catch (final InterruptedException e) {
				// do nothing
			}
			// Cleared only if no newer flasher has replaced this one, so the next startFlashing
			// creates a fresh thread.
			if (flasher == this) {
				flasher = null;
			}
			// The component ends hidden whatever the toggle state was when the loop ended.
			setVisible(false); // clean up and make sure we hide
		}

		/**
		 * Meant to be called by an outside thread, not this thread. If this is
		 * called on the current thread (i.e. didn't get passed in an external
		 * thread), then it is ignored. Should really only be called from the
		 * DefaultFlashComponent outer class.
		 */
		public void finished() {
			// A call from the flasher thread itself is ignored.
			if (Thread.currentThread() != this) {
				interrupt();
			}
		}
	}

    /** 
     * Override as necessary
     * @see com.seldabex.simulcast.swing.SimulcastClientComponent#update(java.lang.String)
     */
    @Override
	public void update( String messageName )
    {
        // do nothing
    }
}
