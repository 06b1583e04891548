/*
 * Image widget that shows a fallback image, then replaces it with one loaded asynchronously from a
 * URL read out of the model. On update the adapter is asked for the attribute named by the URL
 * attribute. A non-empty first value starts ImageLoader, which calls back onImageLoaded or
 * onImageLoadingError.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.swing.image.ImageLoader;
import com.seldabex.simulcast.swing.image.ImageReceiver;
import com.seldabex.simulcast.utilities.Strings;

import java.awt.Image;

import javax.swing.UIManager;

public class SimulcastClientImageComponent extends JImageComponent implements SimulcastClientComponent,ImageReceiver,Adapted {
	
	private UIContext context;
	private String urlAttributeName;
	private Image imageUnavailable;
	/**
	 * Defaults to the adapter registered in UIManager under systemModelAdapter; with no adapter,
	 * update only shows the fallback image.
	 */
	private ModelAdapter adapter = (ModelAdapter)UIManager.get("systemModelAdapter");

	public UIContext getContext() {
		return context;
	}

	public void setContext(UIContext aContext) {
		this.context = aContext;
	}

	public void update(String messageName) {
		// Showing the fallback first clears the previous image while the new one loads, or when no
		// URL comes back.
		this.setImage(this.imageUnavailable);
		
		String []value = null;
		if (urlAttributeName != null) {
			if (adapter != null){
				value = adapter.getData(context,new String[]{urlAttributeName});
			}
		}
		if (value != null && value.length > 0 && !Strings.isEmpty(value[0])) {
			asyncLoadImage(value[0]);
		}
	}

	public void setModelAdapter(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	public ModelAdapter getModelAdapter() {
		return this.adapter;
	}

	public void setURLAttribute(String aURLAttributeName) {
		this.urlAttributeName = aURLAttributeName;
	}

	public String getURLAttribute() {
		return this.urlAttributeName;
	}

	public void setImageUnavailable(String aImageUnavailableImage) {
		this.imageUnavailable = ImageLoader.loadResource(aImageUnavailableImage);
		this.setImage(this.imageUnavailable);
	}

	public void onImageLoaded(Image anImage) {
		this.setImage(anImage);
	}

	public void onImageLoadingError() {
		this.setImage(this.imageUnavailable);
	}

	private void asyncLoadImage(String imageURL) {
		ImageLoader.loadImageAsync(imageURL, this);
	}
}
