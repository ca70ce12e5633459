/*
 * Watches the SMS-send result for RegisterActivity and acts only on failure: it resets the code
 * countdown and toasts the server message or a fallback, while success leaves the countdown
 * running.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastSendSMS;

final class SendSmsReceiver extends BroadcastReceiver {

	final RegisterActivity activity;
	
	SendSmsReceiver(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastSendSMS broadcast = intent.getParcelableExtra("broadcast");
		if (broadcast.status != 0) {
			// onFinish is called directly to re-enable the button and restore its label, and
			// cancel then stops further ticks from overwriting that label.
			activity.codeTimer.onFinish();
			activity.codeTimer.cancel();
			
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(R.string.toast_text_str2);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
