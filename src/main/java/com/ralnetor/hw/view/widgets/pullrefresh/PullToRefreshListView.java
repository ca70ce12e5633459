package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * A ListView that loads the next page when pulled up at its end. Every caller's listener loads the
 * next page, so pull-down is turned off.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
		// Done in both constructors, so a list inflated from XML behaves as one built in code.
		disablePullDown();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disablePullDown();
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}

	/**
	 * Pull-down is off, so the list never offers it; a release at the end of a short list then
	 * reaches the footer.
	 */
	@Override
	protected boolean isReadyForPullDown() {
		return false;
	}

	/**
	 * Ready when the list is empty, or its last row is shown in full.
	 */
	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		Adapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		// Any row past the last visible one means the end has not been reached.
		if (list.getLastVisiblePosition() < adapter.getCount() - 1) {
			return false;
		}
		// e.g. list height 800: a last row with bottom 820 is cut off and not ready; bottom 800 is
		// ready.
		View last = list.getChildAt(list.getChildCount() - 1);
		return last != null && last.getBottom() <= list.getHeight();
	}

	/** The header never refreshes here (pull-down is off), so there is nothing to end. */
	public void onPullDownRefreshComplete() {
	}

	public void onPullUpRefreshComplete() {
		// Same as onRefreshComplete, since the footer is the only side that refreshes.
		onRefreshComplete();
	}

	/**
	 * The last page is shown: a running load ends and pulling up loads no more, until
	 * setPullLoadEnabled(true) starts a new list.
	 */
	public void setNoMoreData() {
		onRefreshComplete();
		// The running load ends first, then further pulls are refused.
		setPullLoadEnabled(false);
	}
}
