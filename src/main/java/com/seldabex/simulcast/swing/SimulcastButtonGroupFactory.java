package com.seldabex.simulcast.swing;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;

public class SimulcastButtonGroupFactory {
    /**
     * Groups live in a static map shared by all callers for the life of the class.
     */
    static Map<String, ButtonGroup> buttonsGroupMap = new HashMap<String, ButtonGroup>();

    /**
     * Return a ButtonGroup instance with associated name.  If a ButtonGroup instance with given name already
     * exists, it is returned.  Otherwise a new ButtonGroup instasce is created, stored an returned.
     * 
     * @param groupName the name of the ButtonGroup instance.
     * @return the ButtonGroup instance.
     */
    public static synchronized ButtonGroup getButtonGroup(String groupName) {
        // Synchronized so that concurrent callers asking for one name always get the same group.
        ButtonGroup group = buttonsGroupMap.get(groupName);
        if (group == null) {
            group = new ButtonGroup();
            buttonsGroupMap.put(groupName, group);
        }
        return group;
    }
}
