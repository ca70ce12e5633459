/*
 * Handles one page of search results for InformationSearchActivity. A successful page with items
 * is appended to the activity's list, the refresh is ended, loading is stopped once the page just
 * received is the last by the reported total, and the page counter advances. An empty page only
 * marks the list as having no more data. A failure ends the refresh and shows the server's message
 * or a generic failure text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastSearchList;

final class SearchListReceiver extends BroadcastReceiver {

	private final InformationSearchActivity activity;
	
	public SearchListReceiver(InformationSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		BroadcastSearchList broadcast = intent.getParcelableExtra("broadcast");

		if (broadcast.status == 0) {
			
			// 根据数据个数来判断
			if (broadcast.searchList == null || broadcast.searchList.size() <= 0 ) {
				// On an empty page onRefreshComplete is not called here: setNoMoreData ends the
				// running refresh.
				activity.refreshListView.setNoMoreData();
				return;
			}
			
			// Appends without clearing, so earlier pages stay in the list.
			activity.newsList.addAll(broadcast.searchList);		// 添加集合到后面
			activity.newsAdapter.notifyDataSetChanged();
			activity.refreshListView.onRefreshComplete();		// 停止刷新动作
			
			
			// 根据total来判断
			int maxPage = broadcast.searchList.get(0).getTotal() / 10 + 1;
			if (activity.page == maxPage) {
				activity.refreshListView.setNoMoreData();	// 是否已经加载到最后一页
			}
			
			// Advanced only after a non-empty page, so an empty or failed page leaves the counter
			// where it was for the next pull.
			activity.page++;				// 页码自增
			
		} else {
			activity.refreshListView.onRefreshComplete();		// 停止刷新动作
			
			String message = null;
            if (!TextUtils.isEmpty(broadcast.message)) {
                    message = broadcast.message;
            } else {
                    message = activity.getResources().getString(R.string.network_loading_fail);
            }
            
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
