package com.ralnetor.hw.view.widgets.pullrefresh;

import android.view.View;

/**
 * Called by PullToRefreshBase when a pull is released past its threshold.
 */
public interface PullRefreshListener<T extends View> {

	/**
	 * Called from ReleaseRefreshRunnable for the header and FooterRefreshRunnable for the footer.
	 */
	void onRefresh();
}
