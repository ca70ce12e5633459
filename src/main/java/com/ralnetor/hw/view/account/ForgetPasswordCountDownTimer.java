package com.ralnetor.hw.view.account;

import android.os.CountDownTimer;

/**
 * 60-second countdown at one tick per second for the send-code button.
 */
final class ForgetPasswordCountDownTimer extends CountDownTimer {

	final ForgetPasswordActivity activity;
	
	public ForgetPasswordCountDownTimer(ForgetPasswordActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(2131230874);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Whole seconds, rounded down: 59,500 ms shows 59.
		long seconds = millisUntilFinished / 1000;
		activity.sendCodeButton.setText("重新获取 " + seconds + " 秒");
	}

	public final void startCountdown() {
		// Starts the activity's helper timer, not necessarily this object.
		activity.helper.start();
		activity.sendCodeButton.setEnabled(false);
	}

}
