/*
 * Stand-in for the Baidu map SDK's SDKInitializer: the stand-in map needs no key or engine; initialize keeps the
 * application context, from which the map's bitmap descriptors load their images.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	public static void initialize(Context c) {
		context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
	}

	/** The context given to initialize (used by the stand-in's own map classes). */
	public static Context getContext() {
		return context;
	}
}
