package com.ralnetor.hw.view.widgets.pullrefresh;

/**
 * States of a header or footer; LoadingLayout maps each one to its hook.
 */
public enum LoadingState {
	/**
	 * values() and ordinal() follow this order, so reordering changes both.
	 */
	NONE,
	RESET,
	PULL_TO_REFRESH,
	RELEASE_TO_REFRESH,
	REFRESHING,
	LOADING,
	NO_MORE_DATA
}
