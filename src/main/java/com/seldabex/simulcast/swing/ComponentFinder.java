package com.seldabex.simulcast.swing;

import com.google.common.collect.Maps;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This is a utility class for finding swing components in a larger container as
 * long as they have names associated with them.
 */
public class ComponentFinder {
    
    /**
     * Cache keyed by the full dotted name. Only successful lookups are stored, so a failed name is
     * searched again each time. A component removed later is still returned from here.
     */
    private final Map<String, Component> components = Maps.newHashMap();
    
    private final Container container;
    
    /**
     * Pass in a top level container -- the one with the finder button for 
     * example.
     * @param aContainer the container to search for components in
     */
    public ComponentFinder(Container aContainer) {
        container = aContainer;
    }

    
    /**
     * Get the component(recursively) and cache it.
     * @param componentName the name of the component. This is "."-delimited, 
     * for example: "frame1.panel2.button3" . Names of child components are
     * matched case-insensitively and must match the full name.
     * @return the component of that name or <code>null</code>
     */
    public Component getComponent(String componentName) {
        Component c = components.get(componentName);
        if ( c == null) {
            // A null name makes StringTokenizer throw NullPointerException. An empty name has no
            // tokens and returns the container itself.
            c = findComponent(container, new StringTokenizer(componentName, "."));
            if (c != null) {
                components.put(componentName, c);
            }
            
        }
        return c;
    }
    
    private Component findComponent(Component c, StringTokenizer strtok) {
        if (!strtok.hasMoreTokens()) {
            return c;
        }
        if (c instanceof Container) {
            final String token = strtok.nextToken();
            // A token equal to the current container's own name, compared case-sensitively, is
            // consumed without descending. So "frame1.panel2" works when the container itself is
            // frame1. This check runs before the children are searched.
            if (token.equals(c.getName())) {
                return findComponent(c, strtok);
            }
            final Container cont = (Container) c;
            // Only direct children are searched for each token, and the first match in child order
            // wins. If that branch fails, siblings with the same name are not tried.
            for (int i = 0; i < cont.getComponentCount(); i++) {
                final Component curComponent = cont.getComponent(i);
                if (token.equalsIgnoreCase(curComponent.getName())) {
                    return findComponent(curComponent, strtok);
                }
            }
            return null;
        }
        // Reached when tokens remain but the current component is not a Container. The lookup
        // throws here rather than returning null.
        throw new IllegalArgumentException(c.getClass().getName() + " is not a container");
    }
}
