/*
 * Sixty-second countdown, ticking once a second, that keeps ForgetPasswordActivity's send-code
 * button disabled and shows the seconds left on it, then enables the button and restores its label
 * when time runs out.
 */
package com.ralnetor.hw.view.account;

import android.os.CountDownTimer;

import com.ralnetor.hw.R;

final class ForgetPasswordCountDownTimer extends CountDownTimer {

	final ForgetPasswordActivity activity;
	
	public ForgetPasswordCountDownTimer(ForgetPasswordActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.my_register_main_text_str3);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59400 ms left shows 59.
		long seconds = millisUntilFinished / 1000;
		activity.sendCodeButton.setText("重新获取 " + seconds + " 秒");
	}

	public final void startCountdown() {
		// Starts the activity's codeTimer, not necessarily this object.
		activity.codeTimer.start();
		activity.sendCodeButton.setEnabled(false);
	}

}
