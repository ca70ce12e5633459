package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * Tells the listener once a released header has started refreshing.
 */
final class ReleaseRefreshRunnable implements Runnable {
	private final PullToRefreshBase<?> base;

	ReleaseRefreshRunnable(PullToRefreshBase<?> base) {
		this.base = base;
	}

	@Override
	public void run() {
		// The listener is called without a null check, so it must be set by then.
		base.listener.onRefresh();
	}
}
