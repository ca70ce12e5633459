/*
 * Handles the remove-favorite result: on status 0 it restores the normal favorite image and clears
 * the favorited flag on the details, otherwise it toasts the server message or a generic
 * load-failed text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastNewsUnFavorite;

final class UnFavoriteReceiver extends BroadcastReceiver {
	final InformationDetailsActivity activity;

	UnFavoriteReceiver(InformationDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastNewsUnFavorite broadcast=intent.getParcelableExtra("broadcast");
		if(broadcast.status==0) {
			activity.favoriteButton.setImageResource(R.drawable.button_favorite_normal);
			// Clearing the flag makes the next favorite tap send an add request instead of a
			// remove.
			activity.details.setFavorited(false);
		} else {
			String errorMsg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(
					R.string.text_load_data_failed);
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
