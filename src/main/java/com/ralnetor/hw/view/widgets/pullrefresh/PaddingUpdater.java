package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * Posted from onSizeChanged: lays the view out again with the new padding and content height.
 */
final class PaddingUpdater implements Runnable {
	private final PullToRefreshBase<?> base;

	PaddingUpdater(PullToRefreshBase<?> base) {
		this.base = base;
	}

	@Override
	public void run() {
		// Runs after onSizeChanged has returned, so the layout sees the new size.
		base.requestLayout();
	}
}
