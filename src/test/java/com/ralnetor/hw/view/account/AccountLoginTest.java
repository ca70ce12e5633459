package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in with account and password. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	/**
	 * Fills both fields and taps; it does not wait for the server's answer.
	 */
	private static void login(LoginActivity screen, String account, String password) {
		((EditText) screen.findViewById(R.id.login_account_edittext)).setText(account);
		((EditText) screen.findViewById(R.id.login_password_edittext)).setText(password);
		screen.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void wrongPasswordShowsServerMessageAndRightOneStoresUser() throws Exception {
		String mobile = TestSupport.newMobile();
		JSONObject user = AccountFixture.register(mobile, "secret1");
		// Contact phone and interest are set on the server only, so the asserts below prove that
		// login copies them from the server's answer.
		AccountFixture.post("/app/updateprofile.do", "uid", user.getString("uid"),
				"contactPhone", "13911112222", "interest", "徒步");
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

		login(screen, mobile, "secret2");
		// The request runs off the click, so wait for the toast; the text is the server's message.
		TestSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		// 0 is what getUserId gives when no user is stored.
		assertEquals(0, UserPrefs.getUserId(screen));

		login(screen, mobile, "secret1");
		TestSupport.idleUntil(screen::isFinishing);
		assertEquals(user.getInt("uid"), UserPrefs.getUserId(screen));
		assertEquals(mobile, UserPrefs.getUsername(screen));
		assertEquals(user.getString("nickName"), UserPrefs.getNickname(screen));
		assertEquals("13911112222", UserPrefs.getContactPhone(screen));
		assertEquals(UrlHelper.buildUrl("/pic/avatar.png"), UserPrefs.getAvatar(screen));
		// Interest is read straight from the "userinfo" preferences file.
		assertEquals("徒步", screen.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("interest", ""));
	}

	@Test
	public void emptyAccountOrPasswordIsRefused() throws Exception {
		TestSupport.server();
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// These checks run before any request: each toast is asserted right after the click, with
		// no idling.
		login(screen, "", "secret1");
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		// A single space counts as an empty password.
		login(screen, "13800000000", " ");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// Runs any posted work before checking that the screen stayed open.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());
	}
}
