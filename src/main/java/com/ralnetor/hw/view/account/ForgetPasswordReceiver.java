/*
 * Reacts to the forgot-password result broadcast. Status 0 shows a success toast and closes
 * ForgetPasswordActivity. Any other status leaves the screen open and toasts the server message,
 * or a fallback string when that message is empty.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastForgetPass;

final class ForgetPasswordReceiver extends BroadcastReceiver {

	final ForgetPasswordActivity activity;
	
	ForgetPasswordReceiver(ForgetPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastForgetPass broadcast = intent.getParcelableExtra("broadcast");
		
		// The activity is finished only on success, so after a failure the user stays on the form
		// and can retry.
		if (broadcast.status == 0) {
			Toast.makeText(activity, R.string.toast_text_str5, Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(R.string.toast_text_str2);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
