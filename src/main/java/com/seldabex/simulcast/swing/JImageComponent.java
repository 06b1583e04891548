package com.seldabex.simulcast.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Transparency;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * General component that can load, and display an image.
 * 
 */
public class JImageComponent extends JPanel {

	protected Log log = LogFactory.getLog(JImageComponent.class);

	/**
	 * backgroung image for the component
	 * 
	 * @uml.property name="defaultImage"
	 */
	private Image defaultImage;

	/**
	 * The image to display when the component is disabled.
	 */
	private Image disabledImage;

	/**
	 * determins if the image should be stretched to fit the component
	 * 
	 * @uml.property name="stretchImage"
	 */
	private boolean stretchImage;

	/**
	 * @uml.property name="lockedSize"
	 */
	private Dimension lockedSize;

	/**
	 * No image is set here. Being non-opaque lets the parent show through wherever no image is
	 * drawn.
	 */
	public JImageComponent() {
		super();
		this.stretchImage = false;
		this.setOpaque(false);
	}

	/**
	 * Creates a new JImageComponent instance, with a background
	 * 
	 * @param anImage
	 */
	public JImageComponent(Image anImage) {
		this(anImage, false);

	}

	/**
	 * setImage blocks until the image is loaded. It runs before the stretch flag is assigned.
	 */
	public JImageComponent(Image anImage, boolean stretch) {
		super();
		this.setImage(anImage);
		this.setOpaque(false);
		this.stretchImage = stretch;
	}

	/**
	 * @param stretch
	 * @uml.property name="stretch"
	 */
	public void setStretch(boolean stretch) {
		this.stretchImage = stretch;
	}

	/**
	 * @return
	 * @uml.property name="stretch"
	 */
	public boolean isStretch() {
		return this.stretchImage;
	}

	/**
	 * Locks the dimension size to the backgroundImage
	 */
	public void lockSize() {
		// The default image takes precedence over the disabled one. With neither image set, the
		// size stays unlocked.
		if (defaultImage != null) { // then lock to the image size
			lockSize(new Dimension(defaultImage.getWidth(this), defaultImage.getHeight(this)));
		} else if (disabledImage != null) {
			lockSize(new Dimension(disabledImage.getWidth(this), disabledImage.getHeight(this)));
		}
	}

	/**
	 * Locks the dimension size to the given size
	 * 
	 * @param aLockedSize
	 * @uml.property name="lockedSize"
	 */
	public void lockSize(Dimension aLockedSize) {
		// Once locked, this size is returned as preferred, minimum and maximum size, and it is
		// also the drawing size.
		this.lockedSize = aLockedSize;
		this.setSize(this.lockedSize);
	}

	/**
	 * Get the background image
	 * 
	 * @return
	 * @uml.property name="defaultImage"
	 */
	public Image getImage() {
		return this.defaultImage;
	}

	/**
	 * Set the background image
	 * 
	 * @param anImage
	 * @throws IllegalArgumentException
	 * @uml.property name="defaultImage"
	 */
	public void setImage(Image anImage) throws IllegalArgumentException {
		
		// The image is stored before loading. A failed load therefore still leaves it installed
		// after the exception. Passing null only clears it and repaints.
		this.defaultImage = anImage;

		try {
			MediaTracker tracker;
			if (anImage != null) {
				tracker = new MediaTracker(this);
				tracker.addImage(this.defaultImage, 0);
				// Blocks the calling thread until the image has finished loading or failed.
				tracker.waitForID(0);

				// A load error is logged and then thrown as IllegalArgumentException. The finally
				// block still repaints.
				if (tracker.isErrorID(0)) {
					this.log.error("Error loading image");
					throw new IllegalArgumentException("Error loading image");
				}
			}
		} catch (InterruptedException e) {
			// On interruption the image is kept without confirming it loaded.
			log.warn(e.getMessage(),e);
		} finally {
			repaint();
		}

	}

	/**
	 * Get the disabled image.
	 * 
	 * @return the image that's set for when the component is disabled. If no disabled
	 * image is currently installed, the default image is returned.
	 */
	public Image getDisabledImage() {

		// With no disabled image installed, the default image is used. It may still be null.
		if (disabledImage == null && defaultImage != null) {
			return defaultImage;
		} else {
			return disabledImage;
		}
	}

	/**
	 * Set the disabledImage.
	 * 
	 * @param anImage
	 * @throws IllegalArgumentException
	 */
	public void setDisabledImage(Image anImage) throws IllegalArgumentException {
		// Loading and failure behave the same as setImage.
		this.disabledImage = anImage;
		try {
			MediaTracker tracker;
			if (anImage != null) {

				tracker = new MediaTracker(this);
				tracker.addImage(this.disabledImage, 0);
				tracker.waitForID(0);

				if (tracker.isErrorID(0)) {
					this.log.error("Error loading image");
					throw new IllegalArgumentException("Error loading image");
				}
			}
		} catch (InterruptedException e) {
			log.warn(e.getMessage(),e);
		} finally {
			repaint();
		}
	}

	/**
	 * Gets the preferredSize attribute of this component
	 * 
	 * @return The preferredSize value
	 */
	public Dimension getPreferredSize() {

		// The order is: locked size first, then the superclass size when there is no image or when
		// stretching, otherwise the image's natural size.
		if (this.lockedSize != null)
			return this.lockedSize;

		if (defaultImage == null || this.isStretch())
			return super.getPreferredSize();

		return new Dimension(defaultImage.getWidth(this), defaultImage.getHeight(this));
	}

	/**
	 * Gets the minimumSize attribute of this component
	 * 
	 * @return The minimumSize value
	 */
	public Dimension getMinimumSize() {

		if (this.lockedSize != null)
			return this.lockedSize;

		return super.getMinimumSize();
	}

	/**
	 * Gets the maximumSize attribute of this component
	 * 
	 * @return The maximumSize value
	 */
	public Dimension getMaximumSize() {

		if (this.lockedSize != null)
			return this.lockedSize;

		return super.getMaximumSize();
	}

	/**
	 * Paints the image onto the component
	 * 
	 * @param g
	 *           the graphics context to paint on
	 */
	protected void paintComponent(Graphics g) {
		/*
		 * Create another instance of this smartGraphics object for our rendering to
		 * insulate changes to the caller's Graphics object
		 */
		Graphics scratchGraphics = g.create();

		try {
			/* If we're opaque, draw the background color */
			if (this.isOpaque()) {
				scratchGraphics.setColor(getBackground());
				scratchGraphics.fillRect(0, 0, getWidth(), getHeight());
			}

			Image image;

			// pick the image depending on the
			// enabled state of the component.
			image = isEnabled() ? getImage() : getDisabledImage();

			// Only the enabled state picks the image. A disabled component with only a default
			// image shows that image.
			if (image == null) {
				// then draw a blank placeholder image
				log.trace(this.getClass() + " image was set to null");
				// A 1x1 transparent image stands in so the drawing code below needs no null
				// branch.
				image = getGraphicsConfiguration().createCompatibleImage(1, 1, Transparency.BITMASK);
			}

			// A locked size scales the image to that size whatever the component's current size
			// is. Stretch fills the current bounds. Otherwise the image is drawn at natural size
			// from the top-left corner.
			if (this.lockedSize != null) {
				scratchGraphics.drawImage(image, 0, 0, this.lockedSize.width, this.lockedSize.height, this);
			} else if (stretchImage) {
				scratchGraphics.drawImage(image, 0, 0, getWidth(), getHeight(), this);
			} else {
				scratchGraphics.drawImage(image, 0, 0, this);
			}

		} finally {
			/*
			 * Free any resources we created for this rendering to avoid resource leaks
			 */
			scratchGraphics.dispose();
		}
	}

	@Override
	public void setVisible(boolean b) {
		// Repaints after every visibility change.
		super.setVisible(b);
		super.repaint();
	}

}
