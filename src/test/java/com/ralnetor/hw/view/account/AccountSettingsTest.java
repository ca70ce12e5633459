package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.BangMainActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen: push switch and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	@Test
	public void pushSwitchTurnsPushOffAndOn() {
		Context context = AccountFixture.context();
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Switch push = (Switch) screen.findViewById(R.id.ac_account_settings_notice_switch);
		// Push starts enabled.
		assertTrue("the application enables push at start", push.isChecked());
		// The logout entry is hidden while no user is stored.
		assertEquals(View.GONE, screen.findViewById(R.id.ac_account_setting_change_account).getVisibility());
		push.performClick();
		assertFalse(PushAgent.getInstance(context).isEnabled());
		// A new settings screen shows the switch off, so the state outlives the screen that
		// changed it.
		assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get()
				.<Switch>findViewById(R.id.ac_account_settings_notice_switch).isChecked());
		push.performClick();
		assertTrue(PushAgent.getInstance(context).isEnabled());
	}

	@Test
	public void logoutClearsTheUserAndMineTabShowsLoggedOut() throws Exception {
		TestSupport.server();
		Context context = AccountFixture.context();
		// Every value logout must clear is set first, so each empty result below proves it was
		// cleared.
		UserPrefs.setUserId(context, 9);
		UserPrefs.saveReportId(context, "r9");
		UserPrefs.setNickname(context, "小林");
		UserPrefs.setUsername(context, "13812345678");
		UserPrefs.setContactPhone(context, "13911112222");
		UserPrefs.setAvatar(context, UrlHelper.buildUrl("/pic/avatar.png"));
		ActivityController<BangMainActivity> main = AccountMineTabTest.openMineTab();
		main.get().findViewById(R.id.mine_settings_button).performClick();
		Intent settings = shadowOf(main.get()).getNextStartedActivity();
		// The main screen is paused while settings is in front, so the resume below rereads the
		// preferences as on return.
		main.pause();

		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
		screen.findViewById(R.id.ac_account_setting_change_account).performClick();
		// Logout finishes the screen at once, with no idling.
		assertTrue(screen.isFinishing());
		assertEquals(0, UserPrefs.getUserId(context));
		assertEquals("", UserPrefs.getReportId(context));
		assertEquals("", UserPrefs.getNickname(context));
		assertEquals("", UserPrefs.getUsername(context));
		assertEquals("", UserPrefs.getContactPhone(context));
		assertEquals("", UserPrefs.getAvatar(context));

		// Resuming shows the tab in its logged-out state again.
		main.resume();
		TextView name = (TextView) main.get().findViewById(R.id.username_textview);
		assertEquals("未登录，点击登录", name.getText().toString());
		assertEquals(View.GONE, main.get().findViewById(R.id.my_loggedin_layout).getVisibility());
	}
}
