package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.BangMainActivity;
import com.ralnetor.hw.view.BangWebActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Registering from the login screen: SMS code, password, agreement. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

	/**
	 * Goes through the login screen so the register screen gets the intent the app starts it with.
	 */
	private RegisterActivity open() throws Exception {
		TestSupport.server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register_button).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
	}

	private static void type(RegisterActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void registerWithSmsCodeStoresUserAndOpensMainScreen() throws Exception {
		StubServer server = TestSupport.server();
		RegisterActivity screen = open();
		String mobile = TestSupport.newMobile();
		type(screen, R.id.ac_account_register_mobile, mobile);
		Button getCode = (Button) screen.findViewById(R.id.ac_account_register_get_check);
		getCode.performClick();
		// smsCode stays null until the server has recorded a code for this mobile.
		TestSupport.idleUntil(() -> server.smsCode(mobile) != null);
		// While the countdown runs the button is disabled and its text starts with "重新获取".
		assertFalse(getCode.isEnabled());
		assertTrue(getCode.getText().toString().startsWith("重新获取"));

		type(screen, R.id.ac_account_register_check_code, server.smsCode(mobile));
		type(screen, R.id.ac_account_register_password, "secret1");
		CheckBox agree = (CheckBox) screen.findViewById(R.id.ac_account_register_checkbox);
		Button register = (Button) screen.findViewById(R.id.ac_account_register_btn);
		// The checkbox starts checked: the first tap unchecks it and disables register, the second
		// checks it again.
		agree.performClick();
		assertFalse(register.isEnabled());
		agree.performClick();
		register.performClick();
		TestSupport.idleUntil(screen::isFinishing);

		assertNotEquals(0, UserPrefs.getUserId(screen));
		assertEquals(mobile, UserPrefs.getUsername(screen));
		// The default nickname is "用户" plus the characters from index 7: for "13812345678" that
		// gives "用户5678".
		assertEquals("用户" + mobile.substring(7), UserPrefs.getNickname(screen));
		assertEquals(BangMainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps register and returns the message the screen shows for the server's answer. */
	private static String refusal(RegisterActivity screen) throws Exception {
		// Counting toasts lets the wait see a new toast even when its text equals the last one.
		int shown = ShadowToast.shownToastCount();
		screen.findViewById(R.id.ac_account_register_btn).performClick();
		TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > shown);
		String message = ShadowToast.getTextOfLatestToast();
		// The message must come from the server, not from R.string.toast_text_str2.
		assertNotEquals(screen.getString(R.string.toast_text_str2), message); // not the app's own fallback
		assertEquals(0, UserPrefs.getUserId(screen));
		assertFalse(screen.isFinishing());
		return message;
	}

	@Test
	public void onlyTheSmsCodeRegistersAndAMobileRegistersOnce() throws Exception {
		StubServer server = TestSupport.server();
		RegisterActivity screen = open();
		String mobile = TestSupport.newMobile();
		type(screen, R.id.ac_account_register_mobile, mobile);
		screen.findViewById(R.id.ac_account_register_get_check).performClick();
		TestSupport.idleUntil(() -> server.smsCode(mobile) != null);
		// Picks a six-digit code the server did not issue: 111111 if the server's code is 000000,
		// otherwise 000000.
		type(screen, R.id.ac_account_register_check_code, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
		type(screen, R.id.ac_account_register_password, "secret1");
		String wrongCode = refusal(screen);

		// A new SMS code follows so the typed code is right and the only cause left is the mobile
		// being taken.
		AccountFixture.register(mobile, "secret2"); // meanwhile registered from another device
		AccountFixture.post("/app/sendsms.do", "mobile", mobile);
		type(screen, R.id.ac_account_register_check_code, server.smsCode(mobile));
		// A wrong code and a taken mobile must give different messages.
		assertNotEquals(wrongCode, refusal(screen));
	}

	@Test
	public void failedSendEndsTheCountdownAtOnce() throws Exception {
		RegisterActivity screen = open();
		// Five digits: the send fails.
		type(screen, R.id.ac_account_register_mobile, "12345");
		Button getCode = (Button) screen.findViewById(R.id.ac_account_register_get_check);
		getCode.performClick();
		// The button disables on the click, before any answer; the failure must restore it and its
		// text at once instead of counting down.
		assertFalse(getCode.isEnabled());
		TestSupport.idleUntil(getCode::isEnabled);
		assertEquals("获取验证码", getCode.getText().toString());
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachEmptyFieldHasItsMessage() throws Exception {
		RegisterActivity screen = open();
		// An empty mobile gives "请输入手机号码" from get-code but "请输入手机号" from register.
		screen.findViewById(R.id.ac_account_register_get_check).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.ac_account_register_btn).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.ac_account_register_mobile, "13800000000");
		screen.findViewById(R.id.ac_account_register_btn).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.ac_account_register_check_code, "123456");
		screen.findViewById(R.id.ac_account_register_btn).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void agreementOpensTheSitePageWhichLoads() throws Exception {
		RegisterActivity screen = open();
		screen.findViewById(R.id.ac_account_register_sign_beij_txt).performClick();
		Intent agreement = shadowOf(screen).getNextStartedActivity();
		assertEquals(BangWebActivity.class.getName(), agreement.getComponent().getClassName());
		// The "hw.site" system property must be set; otherwise the expected URL starts with
		// "null".
		String url = System.getProperty("hw.site") + "/app/news/xieyi.html";
		assertEquals(url, agreement.getStringExtra("common_url"));

		BangWebActivity web = Robolectric.buildActivity(BangWebActivity.class, agreement).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview_web)).getLastLoadedUrl());
		// Fetched over HTTP directly, because Robolectric's WebView only records the URL it was
		// given.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
		}
	}
}
