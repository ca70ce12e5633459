/*
 * Handles a tap on a TabView by jumping the indicator's bound pager to that tab's position without
 * animation. When the page actually changes, the pager's onPageSelected callback reaches the
 * indicator's setCurrentTab.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

	final IconTabPageIndicator indicator;
	TabClickListener(IconTabPageIndicator indicator){
		this.indicator=indicator;
	}

	public final void onClick(View view) {
		TabView tabView = (TabView) view;
		// Read before the jump so that a tap on the tab already shown can be told apart.
		int currentItem = indicator.viewPager.getCurrentItem();
		int position = tabView.getPosition();
		indicator.viewPager.setCurrentItem(position, false);
		if (currentItem == position && indicator.tabSelectedListener != null){
			TabSelectedListener listener = indicator.tabSelectedListener;
		}

	}
}
