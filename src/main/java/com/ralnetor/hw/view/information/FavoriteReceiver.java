/*
 * Handles the result of an add-favorite request for the details screen: on status 0 it switches
 * the button to the favorited image and marks the loaded details as favorited, otherwise it shows
 * the server message or a generic load-failed text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastNewsFavorite;

final class FavoriteReceiver extends BroadcastReceiver {
	final InformationDetailsActivity activity;

	FavoriteReceiver(InformationDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastNewsFavorite broadcast=intent.getParcelableExtra("broadcast");
		// Status 0 is success; any other value is treated as an error.
		if(broadcast.status==0) {
			activity.favoriteButton.setImageResource(R.drawable.button_favorite_default);
			activity.details.setFavorited(true);
		} else {
			String errorMsg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(
					R.string.text_load_data_failed);
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
