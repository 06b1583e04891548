/*
 * Builds UIAction instances from class names and gives each one this factory's context and the
 * component passed in, so callers get a ready action.
 */
package com.seldabex.simulcast.swing;

import java.awt.Component;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper factory for creating UI actions.
 */
@SuppressWarnings({"unchecked"})
public class UIActionFactory {
	private UIContext context;
	private Log log = LogFactory.getLog(UIActionFactory.class);

	public UIActionFactory(UIContext aContext) {
		this.context = aContext;
	}

	public UIAction createAction(String actionName, Component component) {
		Class aClass;
		UIAction action = null;

		try {
			aClass = Class.forName(actionName);
			action = (UIAction)aClass.newInstance();
			action.setContext(context);
			action.setComponent(component);
		} catch (Exception ex) {
			log.error("Error trying to create action:" + actionName, ex);
		}
		// Null when the class can't be loaded, created or cast; the error is only logged.
		return action;

	}
}
