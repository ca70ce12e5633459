/*
 * Stand-in for the Umeng push SDK's PushAgent: no push service can be reached here, so it keeps
 * only the on/off state the app sets, on the device (its own preferences file), and logs changes.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PushAgent {

	private static boolean debugMode;

	private final SharedPreferences prefs;

	private PushAgent(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
	}

	/** Every agent reads and writes the same stored state, so a fresh one per call is the same agent. */
	public static PushAgent getInstance(Context context) {
		return new PushAgent(context);
	}

	public void enable() {
		setEnabled(true);
	}

	public void disable() {
		setEnabled(false);
	}

	public boolean isEnabled() {
		return prefs.getBoolean("enabled", false);
	}

	public void setDebugMode(boolean debugMode) {
		PushAgent.debugMode = debugMode;
	}

	private void setEnabled(boolean enabled) {
		prefs.edit().putBoolean("enabled", enabled).commit();
		if (debugMode) {
			Log.d("PushAgent", "push " + (enabled ? "enabled" : "disabled"));
		}
	}
}
