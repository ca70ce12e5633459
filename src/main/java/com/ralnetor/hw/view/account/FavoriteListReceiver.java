/*
 * Handles the favorites-list result broadcast for FavoriteListActivity. On success it appends each
 * delivered page to the activity's list, advances its page counter and closes the pull-to-refresh
 * state. A status of 0 counts as success. Any other status ends the refresh and toasts the server
 * message, or a fallback string when that message is empty.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastFavoritList;

final class FavoriteListReceiver extends BroadcastReceiver {

	final FavoriteListActivity activity;
	
	FavoriteListReceiver(FavoriteListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastFavoritList broadcast = intent.getParcelableExtra("broadcast");
		
		if (broadcast.status == 0) {
			if (broadcast.newsList != null && broadcast.newsList.size() > 0) {
				// The total is read from the first item, so this needs the non-empty check above;
				// for example, a total of 25 gives maxPage 3.
				final int total = broadcast.newsList.get(0).getTotal();
				// pages hold ten items each
				final int maxPage = total / 10 + 1;
				
				activity.favorites.addAll(broadcast.newsList);
				activity.adapter.notifyDataSetChanged();
				activity.pullToRefreshList.onRefreshComplete();
				
				// The comparison runs before the increment below, so when page 3 of 3 arrives the
				// list is marked finished and page moves on to 4.
				if (activity.page == maxPage) {
					activity.pullToRefreshList.setNoMoreData();
				}
				
				activity.page += 1;
				
			} else {
				// An empty page ends paging; setNoMoreData also ends the running refresh.
				activity.pullToRefreshList.setNoMoreData();
			}
		} else {
			activity.pullToRefreshList.onRefreshComplete();
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(R.string.toast_text_str2);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
