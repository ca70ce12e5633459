package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * Ends a finished footer refresh: touch, turned off by onRefreshComplete while the footer slides
 * back, is given back so the next pull can load again.
 */
final class ResetRunnable implements Runnable {
	private final PullToRefreshBase<?> base;

	ResetRunnable(PullToRefreshBase<?> base) {
		this.base = base;
	}

	@Override
	public void run() {
		// Touch is given back only here, not in onRefreshComplete, so no pull is taken while the
		// footer slides back.
		base.touchEnabled = true;
		base.footerLayout.setState(LoadingState.RESET);
	}
}
