/*
 * Reacts to the login result broadcast for LoginActivity: on status 0 it passes the returned login
 * info to saveLoginInfo and closes the screen, otherwise it toasts the server message or a
 * fallback text.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastLoginInfo;

final class LoginReceiver extends BroadcastReceiver {

	final LoginActivity activity;
	
	LoginReceiver(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastLoginInfo broadcast = intent.getParcelableExtra("broadcast");
		
		if (broadcast.status == 0) {
			// The login info is saved before finish, so it is stored by the time the screen
			// closes.
			activity.saveLoginInfo(broadcast.loginInfo);
			activity.finish();
		} else {
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(R.string.toast_text_str2);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
