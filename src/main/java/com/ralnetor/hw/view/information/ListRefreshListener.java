/*
 * Loads the next page of InformationListActivity's news list when its pull-to-refresh list asks
 * for more. It checks the network first; when offline it shows a toast and ends the refresh at
 * once, otherwise it sends the activity's current type, region, sort key, keyword and page to the
 * presenter.
 */
package com.ralnetor.hw.view.information;

import android.widget.ListView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.NetworkUtil;
import com.ralnetor.hw.view.widgets.pullrefresh.PullRefreshListener;

final class ListRefreshListener implements PullRefreshListener<ListView>  {

	
	private final InformationListActivity activity;
	
	public ListRefreshListener(InformationListActivity activity) {
		this.activity = activity;
	}

	// 上拉加载
	@Override
	public void onRefresh() {
		
		
		// 无网络时提示
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
			Toast.makeText(activity.getApplicationContext(), R.string.common_check_network, Toast.LENGTH_SHORT).show();
			// No request is sent on this path, so without this call the list would be left in its
			// refreshing state.
			activity.refreshListView.onRefreshComplete();
			return;
		}
		
		// activity.page is not changed here; NewsListReceiver advances it only after a successful,
		// non-empty page, so a failed request leaves the same page for the next pull.
		activity.newsPresenter.loadNewsList(activity.newsType, activity.region, activity.sortKey, activity.keyword, activity.page);
		
	}

	
}
