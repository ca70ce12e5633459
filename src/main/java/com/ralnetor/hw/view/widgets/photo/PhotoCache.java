package com.ralnetor.hw.view.widgets.photo;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values handed from one screen to the next, such as the camera capture's file path
 * ("user_camera_url") kept until the 786 result arrives.
 */
public final class PhotoCache {

	/**
	 * One map for the whole process; each access holds the class lock, so calls from different
	 * threads do not interleave.
	 */
	private static final Map<String, Object> values = new HashMap<String, Object>();

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	public static synchronized Object get(String key) {
		// Null for a key never put, or already removed.
		return values.get(key);
	}

	public static synchronized void remove(String key) {
		values.remove(key);
	}
}
