/*
 * Posted by the indicator for the selected tab. It reads the tab's left edge and width and the
 * indicator's width, then clears the indicator's scrollRunnable so a later attach does not post it
 * again.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

import android.view.View;

final class TabScrollRunnable implements Runnable {

	final IconTabPageIndicator indicator;
	TabScrollRunnable(IconTabPageIndicator indicator,View tabView){
		this.indicator=indicator;
		this.tabView=tabView;
	}
	private final View tabView;
	@Override
	public final void run() {
		tabView.getLeft();
		indicator.getWidth();
		tabView.getWidth();
		indicator.scrollRunnable = null;
	}
};
