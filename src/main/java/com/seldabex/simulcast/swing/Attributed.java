package com.seldabex.simulcast.swing;

/**
 * Implemented by components that are backed by a ModelAdapter and allow
 * the ability to set and get multiple update attributes.
 */
public interface Attributed extends Adapted {

    /**
     * Set the update attributes for the update dictionary on this component.
     * 
     * @param attributes The list of update attributes.
     */
    public void setUpdateAttributes(String[] attributes);
    
    /**
     * Set the single update attribute for the update dictionary on this component.
     * 
     * @param attribute The update attribute name.
     */
    public void setUpdateAttributes(String attribute);

    /**
     * Get the update attributes on this component.
     * 
     * @return The String array of attributes.
     */
    public String[] getUpdateAttributes();
}
