package com.seldabex.simulcast.swing;

/**
 * Interface that declares that a component may be bound to a UIAction.
 */
public interface UIActionComponent {
    /**
     * Binds the action this component triggers.
     */
    public void setUIAction(UIAction uiAction);

    public UIAction getUIAction();
}
