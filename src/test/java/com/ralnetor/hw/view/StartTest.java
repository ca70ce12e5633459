package com.ralnetor.hw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.view.widgets.bottomtab.IconTabPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainScreenWithThreeTabsAndBackTwiceFinishesIt() {
		long start = SystemClock.uptimeMillis();
		BangWelcome splash = Robolectric.buildActivity(BangWelcome.class).setup().get();
		// The assertion below shows the device clock moved at least 2 s during setup and this
		// idle.
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// the splash fades in for 2 s of the device's clock before it moves on
		assertTrue(SystemClock.uptimeMillis() - start >= 2000);
		assertEquals(BangMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		BangMainActivity main = Robolectric.buildActivity(BangMainActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
		// Three pages, one per tab.
		assertEquals(3, pager.getAdapter().getCount());
		IconTabPageIndicator tabs = (IconTabPageIndicator) main.findViewById(R.id.pi_mytabs);
		// The indicator's first child holds the tab views in order.
		ViewGroup tabRow = (ViewGroup) tabs.getChildAt(0);
		String[] titles = { "发现", "报备", "我的" };
		for (int i = 0; i < titles.length; i++) {
			TextView label = (TextView) tabRow.getChildAt(i).findViewById(R.id.tab_text);
			assertEquals(titles[i], label.getText().toString());
		}
		// Clicking the third tab must move the pager and mark that tab selected.
		tabRow.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(tabRow.getChildAt(2).isSelected());

		// The first back only shows the toast; a second one right after finishes the screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
