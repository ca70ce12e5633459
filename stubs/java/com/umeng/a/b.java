/*
 * Stand-in for the Umeng analytics SDK's entry class (obfuscated as com.umeng.a.b): it logs the
 * pages and sessions it is told of and sends nothing.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class b {

	/** Session paused (activity onPause). */
	public static void a(Context context) {
		Log.d("Analytics", "pause " + context.getClass().getSimpleName());
	}

	/** Session resumed (activity onResume). */
	public static void b(Context context) {
		Log.d("Analytics", "resume " + context.getClass().getSimpleName());
	}

	/** Page start. */
	public static void a(String page) {
		Log.d("Analytics", "page start " + page);
	}

	/** Page end. */
	public static void b(String page) {
		Log.d("Analytics", "page end " + page);
	}
}
