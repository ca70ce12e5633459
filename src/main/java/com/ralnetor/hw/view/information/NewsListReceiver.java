/*
 * Handles one page of a paged news-list request for InformationListActivity. A page with items is
 * appended to the activity's list, the refresh is ended and the page counter moves forward. An
 * empty page, or the last page by the reported total, switches the list to its no-more-data state.
 * A failure ends the refresh and shows a toast.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastNewsList;

final class NewsListReceiver extends BroadcastReceiver {

	private final InformationListActivity activity;
	
	public NewsListReceiver(InformationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		BroadcastNewsList broadcast = intent.getParcelableExtra("broadcast");
		// Dismissed before the status check so the loading dialog closes on success and on failure
		// alike.
		activity.loadingDialog.dismiss();

		if (broadcast.status == 0) {
			
			
			// 根据数据个数来判断
			if (broadcast.newsList == null || broadcast.newsList.size() <= 0 ) {
				
				activity.newsAdapter.notifyDataSetChanged();
				activity.refreshListView.onRefreshComplete();
				activity.refreshListView.setNoMoreData();
				return;
			}
			
			
			// 根据total来判断
			int maxPage = broadcast.newsList.get(0).getTotal() / 10 + 1;
			
			activity.newsList.addAll(broadcast.newsList);		// 添加集合到后面
			activity.newsAdapter.notifyDataSetChanged();
			activity.refreshListView.onRefreshComplete();		// 停止刷新动作
			
			// Compared before the increment, so page still names the page that just arrived: when
			// page 3 of 3 lands, loading stops and page then becomes 4.
			if (activity.page == maxPage) {
				activity.refreshListView.setNoMoreData();	// 是否已经加载到最后一页
			}
			
			
			// Only reached after a successful, non-empty page, so empty or failed results leave
			// the next request on the same page number.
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
