package com.ralnetor.hw.view.widgets.pullrefresh;

import android.view.ViewTreeObserver;

/**
 * After the first layout the header and footer have their heights, so the padding that hides them
 * can be set; it runs once.
 */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final PullToRefreshBase<?> base;

	GlobalLayoutListener(PullToRefreshBase<?> base) {
		this.base = base;
	}

	@Override
	public void onGlobalLayout() {
		base.updatePadding();
		// Removed on its first call, so updatePadding runs once per listener.
		base.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
