/*
 * Requests the next page of search results when InformationSearchActivity's pull-to-refresh list
 * asks for more, using the activity's keyword and page counter. When offline it shows a toast and
 * ends the refresh without sending a request.
 */
package com.ralnetor.hw.view.information;

import android.widget.ListView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.NetworkUtil;
import com.ralnetor.hw.view.widgets.pullrefresh.PullRefreshListener;

final class SearchRefreshListener implements PullRefreshListener<ListView>  {

	
	private final InformationSearchActivity activity;
	
	public SearchRefreshListener(InformationSearchActivity activity) {
		this.activity = activity;
	}

	// 上拉加载
	@Override
	public void onRefresh() {
		
		// 无网络时提示
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
			Toast.makeText(activity.getApplicationContext(), R.string.common_check_network, Toast.LENGTH_SHORT).show();
			activity.refreshListView.onRefreshComplete();
			return;
		}
		
		// The two empty strings fill the presenter's other search arguments; only the keyword and
		// page change between calls.
		activity.newsPresenter.searchArticles(activity.keyword, "", "", activity.page);
	}

	
}
