/*
 * Page-change listener type that the tab indicator implements so it can follow its bound
 * ViewPager.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

import android.support.v4.view.ViewPager;

public interface TabPageChangeListener extends ViewPager.OnPageChangeListener {
}
