/*
 * Base for actions that share a UIContext: subclasses implement execute, and executeAction builds
 * another action from its class name, hands it this action's context (but not the component) and
 * runs it at once.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract class is implemented by all actions.
 */
@SuppressWarnings({"unchecked"})
public abstract class UIAction {
	protected Log log = LogFactory.getLog(this.getClass());
	protected UIContext context;
	protected Component component;

	protected UIAction() {

	}

	protected UIAction(UIContext aContext) {
		this.context = aContext;
	}

	public void setContext(UIContext aContext) {
		this.context = aContext;
	}

	public UIContext getContext() {
		return context;
	}

	public void setComponent(Component aComponent) {
		this.component = aComponent;
	}

	public abstract void execute();

	public void executeAction(String className) {
		try {
			// The named class needs an accessible no-argument constructor; any failure to load,
			// create, cast or run it is logged here rather than rethrown.
			UIAction action = (UIAction)Class.forName(className).newInstance();
			action.setContext(context);
			action.execute();
		}
		catch (Exception e) {
			log.error("error executing action: " + className, e);
		}
	}
}
