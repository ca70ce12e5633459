/*
 * Shows news articles for InformationFragment from a broadcast. The parcelable in the "broadcast"
 * extra carries a status, the articles and a message. On success the fragment's list is filled and
 * its adapter notified; on failure a toast shows the server message or a generic loading-failure
 * text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastNewsArticles;

final class NewsArticlesReceiver extends BroadcastReceiver {

	private final InformationFragment fragment;
	
	public NewsArticlesReceiver(InformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		// The extra is read without a null check, so every intent sent to this receiver must carry
		// a "broadcast" parcelable.
		BroadcastNewsArticles broadcast = intent.getParcelableExtra("broadcast");
		
		// A status of 0 means success; the list is cleared first, so each broadcast replaces
		// the shown articles instead of appending.
		if (broadcast.status == 0) {
			fragment.newsList.clear();
			fragment.newsList.addAll(broadcast.articles);
			fragment.newsAdapter.notifyDataSetChanged();

		} else {
			String message = null;
			if (!TextUtils.isEmpty(broadcast.message)) {
				message = broadcast.message;
			} else {
				// Used when the message is null or empty, since TextUtils.isEmpty treats both
				// alike.
				message = fragment.getString(R.string.network_loading_fail);
			}

			Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
	
}
