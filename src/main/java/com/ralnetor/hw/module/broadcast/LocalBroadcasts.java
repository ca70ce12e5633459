/*
 * Sends, registers and unregisters in-process broadcasts through LocalBroadcastManager, all using
 * the static context, which must be set before any call.
 */
package com.ralnetor.hw.module.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class LocalBroadcasts {

	public static Context context;

	public static void send(BroadcastBase broadcast) {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(context);
		// The broadcast's own getAction string becomes the intent action, so receivers filter on
		// it and read the object back from the "broadcast" extra.
		Intent intent = new Intent(broadcast.getAction());
		intent.putExtra("broadcast", broadcast);
		localBroadcastManager.sendBroadcast(intent);
	}

	public static void register(BroadcastReceiver receiver, IntentFilter filter) {
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
				filter);
	}

	public static void unregister(BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

}
