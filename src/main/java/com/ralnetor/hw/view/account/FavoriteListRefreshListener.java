/*
 * Starts the next favorites fetch when the user pulls the list, using the activity's uid and
 * current page; the result comes back through the favorites broadcast, which advances the page.
 */
package com.ralnetor.hw.view.account;

import android.widget.ListView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.NetworkUtil;
import com.ralnetor.hw.view.widgets.pullrefresh.PullRefreshListener;

final class FavoriteListRefreshListener implements
		PullRefreshListener<ListView> {

	final FavoriteListActivity activity;
	
	FavoriteListRefreshListener(FavoriteListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		// With no network, the refresh indicator is closed here because no broadcast will arrive
		// to close it.
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
			Toast.makeText(activity.getApplicationContext(), R.string.toast_text_str1, Toast.LENGTH_SHORT).show();
			activity.pullToRefreshList.onRefreshComplete();
			return;
		}
		activity.presenter.loadFavorites(activity.uid, activity.page);
	}

}
