package com.seldabex.simulcast.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is a sort of a hash map cache that uses lazy evaluation to 
 * evict its content once the threshold is exceed when a get is executed.
 */
public class TimeoutCache<K, V> {
	public static final String LISTING_CACHE_INTERVAL = 
		"listing.cache.refresh-interval";

	private long timeoutInMillis;
	private Map<K, V> valueMap = new ConcurrentHashMap<K, V>();
	private Map<K, Long> timeoutMap = new ConcurrentHashMap<K, Long>();

	/**
	 * Values of zero or less are rejected.
	 */
	public TimeoutCache(long timeoutInMillis) {
		if (timeoutInMillis <= 0) {
			throw new IllegalArgumentException("timeoutInMillis <= 0");
		}
		this.timeoutInMillis = timeoutInMillis;
	}

	public V put(K key, V value) {
		// Putting a key again resets its age.
		timeoutMap.put(key, System.currentTimeMillis());
		return valueMap.put(key, value);
	}

	public V get(K key) {
		Long createTimeInMillis = timeoutMap.get(key);
		// An entry whose age is exactly the timeout counts as expired. Expired entries are removed
		// only when get is called for that key, so size() still counts them until then.
		if ((createTimeInMillis != null)
			&& (System.currentTimeMillis() - createTimeInMillis)
				< timeoutInMillis) {
			return valueMap.get(key);
		} else {
			valueMap.remove(key);
			timeoutMap.remove(key);
			return null;
		}	
	}

	public int size() {
		return valueMap.size();
	}
	public long getTimeoutInMillis() {
		return timeoutInMillis;
	}
}
