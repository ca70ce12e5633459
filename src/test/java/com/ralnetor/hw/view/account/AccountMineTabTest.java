package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.BangMainActivity;
import com.ralnetor.hw.view.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab of the main screen, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTabTest {

	/** Starts the main screen and selects its third tab, 我的. */
	static ActivityController<BangMainActivity> openMineTab() throws Exception {
		TestSupport.server();
		ActivityController<BangMainActivity> controller = Robolectric.buildActivity(BangMainActivity.class).setup();
		// The first child of pi_mytabs is the row of tabs; index 2 is the third. Reordering the
		// tabs breaks this.
		ViewGroup tabRow = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.pi_mytabs)).getChildAt(0);
		tabRow.getChildAt(2).performClick();
		// Lets the work the tab switch posts run before the caller reads the tab's views.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static String opens(Activity main, int id) {
		main.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so each call reads the activity
		// started by this click; a click that starts nothing gives a NullPointerException here.
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutOffersLogin() throws Exception {
		// No user is stored, so the tab shows the logged-out state.
		BangMainActivity main = openMineTab().get();
		TextView name = (TextView) main.findViewById(R.id.username_textview);
		assertEquals("未登录，点击登录", name.getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.linearLayout_userlogo_lay).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.my_loggedin_layout).getVisibility());
		assertEquals(LoginActivity.class.getName(), opens(main, R.id.username_textview));
	}

	@Test
	public void loggedInShowsNameAndAvatarAndOpensItsScreens() throws Exception {
		TestSupport.server();
		// uid 7 is stored only on the device; the tab reads the preferences and does not ask the
		// server.
		UserPrefs.setUserId(AccountFixture.context(), 7);
		UserPrefs.setUsername(AccountFixture.context(), "13812345678");
		String avatar = UrlHelper.buildUrl("/pic/avatar.png?mine"); // a picture no other test puts in the image cache
		UserPrefs.setAvatar(AccountFixture.context(), avatar);
		ActivityController<BangMainActivity> controller = openMineTab();
		BangMainActivity main = controller.get();
		TextView name = (TextView) main.findViewById(R.id.username_textview);
		assertEquals("13812345678", name.getText().toString());
		// Set after the tab is shown: only the pause and resume make it reread the preferences,
		// and a stored nickname then takes the place of the username.
		UserPrefs.setNickname(main, "小林");
		controller.pause().resume();
		assertEquals("小林", name.getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_userlogo_lay).getVisibility());
		// Universal Image Loader keys its memory cache by the URI plus a size suffix, hence
		// startsWith rather than equals.
		TestSupport.idleUntil(() -> ImageLoader.getInstance().getMemoryCache().keys().stream()
				.anyMatch(key -> key.startsWith(avatar)));

		assertEquals(FavoriteListActivity.class.getName(), opens(main, R.id.mine_favorites_button));
		assertEquals(SetPasswordActivity.class.getName(), opens(main, R.id.mine_setpassword_button));
		assertEquals(FeedBackActivity.class.getName(), opens(main, R.id.mine_feedback_button));
		assertEquals(SettingActivity.class.getName(), opens(main, R.id.mine_settings_button));
		assertEquals(UpdateUserActivity.class.getName(), opens(main, R.id.linearLayout_userlogo_lay));
		// Logged in, the name opens the profile screen instead of login.
		assertEquals(UpdateUserActivity.class.getName(), opens(main, R.id.username_textview));
		assertTrue(main.findViewById(R.id.my_user_avatar).isShown());
	}
}
