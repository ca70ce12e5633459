package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * What PullToRefreshBase asks of a header or footer while the user pulls.
 */
interface PullIndicator {

	/**
	 * PullToRefreshBase drives both header and footer through these four calls.
	 */
	void setState(LoadingState state);

	LoadingState getState();

	/** Pull distance past which a release starts a refresh. */
	int getPullHeight();

	void setPullProgress(float progress);
}
