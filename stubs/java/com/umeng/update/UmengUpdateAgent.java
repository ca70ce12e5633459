/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent. The update service can't be reached here:
 * a check finds no newer version, so nothing is shown.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "no update found for " + context.getPackageName());
	}
}
