package com.seldabex.simulcast.swing;

/**
 * Implemented by components that are backed by a ModelAdapter.
 */

public interface Adapted {

    /**
     * Set the ModelAdapter on this component.
     * @param adapter Use the ModelAdapter passed in
     */
    public void setModelAdapter(ModelAdapter adapter);

    /**
     * Get the ModelAdapter on this component.
     * @return The ModelAdapter instance.
     */
    public ModelAdapter getModelAdapter();
}
