/*
 * The same sixty-second countdown with one-second ticks as on the forgot-password screen, here
 * driving RegisterActivity's get-code button. While it runs the button is disabled and shows the
 * seconds left. It is re-enabled with its original label on finish, or when SendSmsReceiver calls
 * onFinish.
 */
package com.ralnetor.hw.view.account;

import android.os.CountDownTimer;

import com.ralnetor.hw.R;

final class RegisterCountDownTimer extends CountDownTimer {

	final RegisterActivity activity;
	
	public RegisterCountDownTimer(RegisterActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setText(R.string.my_register_main_text_str3);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		activity.getCodeButton.setText("重新获取 " + seconds + " 秒");
	}

	public final void startCountdown() {
		// Starts activity.codeTimer, the instance RegisterActivity creates with this object, then
		// disables the button.
		activity.codeTimer.start();
		activity.getCodeButton.setEnabled(false);
	}

}
