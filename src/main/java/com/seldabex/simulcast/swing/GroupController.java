package com.seldabex.simulcast.swing;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.awt.Component;
import java.util.Map;

/**
 * This class allows you to control the visible state of components based on groups.
 *
 */
public class GroupController {
	
	/**
	 * Maps each context to its groups, and each group to its components. One component may sit in
	 * several groups and contexts.
	 */
	private Map<String, Multimap<String, Component>> groups;
	private static final String DEFAULT_CONTEXT = "defaultContext";
	private static GroupController instance;

	/**
	 * The constructor registers itself as the shared instance and always creates the default
	 * context.
	 */
	private GroupController() {
		instance = this;
		this.groups = Maps.newHashMap();
		//call this to create the default context
		this.ensureGroupsContextExists(DEFAULT_CONTEXT);
	}

	/**
	 * A context is created on first use, so adding to an unknown context makes it.
	 */
	private Multimap<String, Component> ensureGroupsContextExists(String context) {
		Multimap<String, Component> result = groups.get(context);
		if(result==null) {
			result = ArrayListMultimap.<String, Component>create();
			groups.put(context, result);
		}
		return result;
	}

	public static GroupController getDefaultController() {
		// The shared controller is created lazily on the first call.
		return instance==null?new GroupController():instance;
	}

	/**
	 * allows you to add components with multiple groups and contexts.
	 * @param c
	 * @param group
	 * @param context
	 */
	public void addComponentToGroup(Component c, String group, String context) {
		Multimap<String, Component> map = ensureGroupsContextExists(context);
		map.put(group, c);
	}

	/**
	 * adds a component to the default context with a single group.
	 * @param c
	 * @param group
	 */
	public void addComponentToGroup(Component c, String group) {
		this.addComponentToGroup(c, group, DEFAULT_CONTEXT);
	}

	/**
	 * this will set the show/hide the given group in the default
	 * context.
	 * @param groupName
	 * @param visable
	 */
	public void showGroup(String groupName, boolean visable) {
		this.showGroup(groupName, visable, DEFAULT_CONTEXT);
	}

	/**
	 * this will show or hide components in the given group.
	 * @param groupName
	 * @param visible
	 * @param context
	 */
	public void showGroup(String groupName, boolean visible, String context) {
		// An unknown context does nothing. An unknown group gives an empty collection, so nothing
		// changes.
		Multimap<String, Component> map = groups.get(context);
		if(map!=null) {
			for(Component component : map.get(groupName)) {
				// setVisible is called only for components whose state actually differs.
				if(visible!=component.isVisible())
					component.setVisible(visible);
			}
		}
	}

}
