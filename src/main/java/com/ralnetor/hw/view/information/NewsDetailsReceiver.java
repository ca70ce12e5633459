/*
 * Applies the article details result to the details screen: on status 0 it stores the details,
 * sets the favorite and footmark views and the title, and loads the article URL into the WebView;
 * otherwise it closes the loading dialog and shows an error toast.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.broadcast.BroadcastNewsDetails;

final class NewsDetailsReceiver extends BroadcastReceiver {
	final InformationDetailsActivity activity;

	NewsDetailsReceiver(InformationDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastNewsDetails broadcast=intent.getParcelableExtra("broadcast");
		if(broadcast.status==0) {
			activity.details=broadcast.details;
			if(activity.details.isFavorited()) {
				activity.favoriteButton.setImageResource(R.drawable.button_favorite_default);
			} else {
				activity.favoriteButton.setImageResource(R.drawable.button_favorite_normal);
			}
			// only these modules show the footmark bar
			String newsType=activity.details.getModule();
			// Modules "17" and "25" to "29" show the footmark bar with its count and a lit or
			// default icon; other modules leave it as laid out.
			if(newsType.equals("17")||newsType.equals("25")||newsType.equals("26")
					||newsType.equals("27")||newsType.equals("28")||newsType.equals("29")) {
				activity.footmarkLayout.setVisibility(View.VISIBLE);
				activity.footmarkText.setText(activity.details.getFootmark()+"");
				if(activity.details.isHasmark()) {
					activity.footmarkIcon.setImageResource(R.drawable.foot_mark_light);
				} else {
					activity.footmarkIcon.setImageResource(R.drawable.foot_mark_default);
				}

				// Same view as footmarkText, so this writes the same count again.
				activity.footmarkCountView.setText(activity.details.getFootmark()+"");
			}
			
			activity.titleView.setText(activity.details.getTitle());
			String url=UrlHelper.buildUrl(activity.details.getUrl());
			// On success the dialog stays open; the web client closes it when this page finishes.
			activity.webView.loadUrl(url);
		} else {
			activity.loadingDialog.dismiss();
			String errorMsg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(
					R.string.text_load_data_failed);
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
