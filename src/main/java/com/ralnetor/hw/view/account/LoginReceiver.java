package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.module.broadcast.BroadcastLoginInfo;
import com.ralnetor.hw.presenter.model.LoginInfoDto;

/**
 * On success stores the login info through the activity and closes it; on failure shows the server
 * message or a fallback text.
 */
final class LoginReceiver extends BroadcastReceiver {

	final LoginActivity activity;
	
	LoginReceiver(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastLoginInfo broadcast = (BroadcastLoginInfo) intent.getParcelableExtra("broadcast");
		
		if (broadcast.status == 0) {
			LoginInfoDto loginInfo = broadcast.loginInfo;
			activity.saveLoginInfo(loginInfo);
			activity.finish();
		} else {
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(2131230816);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
