/*
 * Stand-in for ShareSDK's ShareSDK: there is no sharing service to set up, since OnekeyShare hands each share to
 * Android's share chooser, so initSDK has nothing to do.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
