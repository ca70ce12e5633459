package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * Tells the listener once the footer has started refreshing (pull-up: load the next page).
 */
final class FooterRefreshRunnable implements Runnable {
	private final PullToRefreshBase<?> base;

	FooterRefreshRunnable(PullToRefreshBase<?> base) {
		this.base = base;
	}

	@Override
	public void run() {
		// The listener is read here without a check, so it must be set before a pull-up refresh
		// starts.
		base.listener.onRefresh();
	}
}
