package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.lang.Destructable;

import java.util.Map;

public class DestructableHelper {
	
	/**
	 * Destroys every Destructable value in the map, then clears the map.
	 */
	public static void destroy(Map<?, ?> attrs) {   
		// If any destroy() throws, later values are skipped and the map is not cleared.
		for (Object o: attrs.values()) {        
			if (o != null && o instanceof Destructable) {
				((Destructable) o).destroy();            
			}
		}        
		attrs.clear();    
	}
}
