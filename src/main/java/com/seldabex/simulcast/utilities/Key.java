package com.seldabex.simulcast.utilities;

import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Key Class that hold a Key to be used to encrypt sensitive data 
 *
 */
public class Key {
	/**
	 * A single shared instance whose key data is loaded on the first getInstance call.
	 */
	private static final Key key = new Key();

	/**
	 * Gets the key data
	 * @return Key data
	 */
	public String getKeyData() {
		return keyData;
	}

	private String keyData = null;

	/**
	 * Gets a Key instance
	 * @return Key instance
	 */
	public static synchronized Key getInstance() {
		// After the first call keyData is never null, so the resource is read at most once.
		if(key.getKeyData() == null) {
			InputStream in = null;
			try {
				// try to load key
				in = Key.class.getResourceAsStream("key");
				if(in != null) {
					// One read call takes at most 32 bytes, decoded with the platform default
					// charset.
					byte[] b = new byte[32];
					in.read(b);
					key.keyData = new String(b);
				}
			}
			catch(Exception e) {
				Log log = LogFactory.getLog(Key.class);
				log.error("error loading key",e);
			}
			finally {
				IOUtils.shutdown(in);
			}
			
			// couldn't load key
			if(key.keyData == null) {
				// Callers get this marker instead of null when the resource is missing or fails to
				// load.
				key.keyData = "NOT LOADED";				
			}
		}
		
		return key;
	}
}
