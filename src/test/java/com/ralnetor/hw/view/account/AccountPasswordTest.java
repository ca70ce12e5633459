package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.PasswordEncryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Forgot password (from the login screen) and change password (from the 我的 tab). */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Logs in straight against the server; these tests take status 0 as accepted.
	 */
	private static int loginStatus(String mobile, String password) throws Exception {
		return AccountFixture.post("/app/login.do", "userName", mobile,
				"password", PasswordEncryptor.encrypt(password)).getInt("status");
	}

	@Test
	public void forgotPasswordSetsNewOneWithSmsCode() throws Exception {
		StubServer server = TestSupport.server();
		String mobile = TestSupport.newMobile();
		AccountFixture.register(mobile, "secret1");
		// The code from registering. Sending again must replace it, so the wait below is met only
		// once the server holds a different code.
		String oldCode = server.smsCode(mobile);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_password_button).performClick();
		// The intent the login screen started is passed on, so the forgot-password screen gets the
		// same extras.
		Intent next = shadowOf(login).getNextStartedActivity();
		ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

		type(screen, R.id.forget_account_edittext, mobile);
		screen.findViewById(R.id.forget_send_code_button).performClick();
		TestSupport.idleUntil(() -> !oldCode.equals(server.smsCode(mobile)));
		type(screen, R.id.forget_code_edittext, server.smsCode(mobile));
		type(screen, R.id.forget_setpassword_edittext, "secret9");
		type(screen, R.id.forget_confirm_password_edittext, "secret9");
		screen.findViewById(R.id.forget_submit_button).performClick();
		TestSupport.idleUntil(screen::isFinishing);
		assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, loginStatus(mobile, "secret9"));
	}

	@Test
	public void changePasswordRefusesWrongOldOneThenChangesIt() throws Exception {
		String mobile = TestSupport.newMobile();
		// The change screen needs a stored uid to know whose password it changes.
		AccountFixture.loggedIn(mobile, "secret1");
		SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		// The field named "email" holds the old password.
		type(screen, R.id.ac_account_setpass_email, "secret2");
		type(screen, R.id.ac_account_setpass_new_password, "secret3");
		type(screen, R.id.ac_account_setpass_con_newpassword, "secret3");
		screen.findViewById(R.id.ac_account_setpass_btn).performClick();
		TestSupport.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());

		// Only the old password is retyped; both new-password fields still hold secret3.
		type(screen, R.id.ac_account_setpass_email, "secret1");
		screen.findViewById(R.id.ac_account_setpass_btn).performClick();
		TestSupport.idleUntil(screen::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, loginStatus(mobile, "secret3"));
	}

	@Test
	public void emptyFieldsAndUnequalPasswordsAreRefused() throws Exception {
		TestSupport.server();
		ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		// Each tap reports only the first missing field, in the order send code: phone; submit:
		// account, code, password, then equality. Each toast is checked without idling, so these
		// checks make no request.
		forgot.findViewById(R.id.forget_send_code_button).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		int submit = R.id.forget_submit_button;
		forgot.findViewById(submit).performClick();
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		type(forgot, R.id.forget_account_edittext, "13800000000");
		forgot.findViewById(submit).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(forgot, R.id.forget_code_edittext, "123456");
		forgot.findViewById(submit).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(forgot, R.id.forget_setpassword_edittext, "secret1");
		type(forgot, R.id.forget_confirm_password_edittext, "secret2");
		forgot.findViewById(submit).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

		SetPasswordActivity change = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		// With all fields empty the change screen asks for the password first.
		change.findViewById(R.id.ac_account_setpass_btn).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(change, R.id.ac_account_setpass_email, "secret1");
		type(change, R.id.ac_account_setpass_new_password, "secret2");
		change.findViewById(R.id.ac_account_setpass_btn).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// Runs any posted work so a late finish would show up below.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(forgot.isFinishing() || change.isFinishing());
	}
}
