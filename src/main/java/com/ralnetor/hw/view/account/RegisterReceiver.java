/*
 * Handles the registration result broadcast. On status 0 it uploads the device's push registration
 * id for the new uid and stores the uid, nickname and entered phone number in UserPrefs. It then
 * opens BangMainActivity with module_type 3 and closes the sign-up screen. On failure it toasts
 * the server message or a fallback.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastRegisterInfo;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.model.LoginInfoDto;
import com.ralnetor.hw.view.BangMainActivity;
import com.umeng.message.UmengRegistrar;

final class RegisterReceiver extends BroadcastReceiver {

	final RegisterActivity activity;
	
	RegisterReceiver(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastRegisterInfo broadcast = intent.getParcelableExtra("broadcast");
		
		if (broadcast.status == 0) {
			LoginInfoDto registerInfo = broadcast.registerInfo;
			
			// The push registration id comes from UmengRegistrar for this context and is sent with
			// the new uid through the presenter.
			final String token = UmengRegistrar.getRegistrationId(context);
			
			activity.presenter.uploadDeviceToken(registerInfo.getUid(), token);
			
			UserPrefs.setUserId(activity.getApplicationContext(), registerInfo.getUid());
			UserPrefs.setNickname(activity.getApplicationContext(), registerInfo.getNickName());
			
			// The username saved is whatever is in the phone field at this moment, not a value
			// carried by the broadcast.
			final String mobile = activity.phoneEdit.getText().toString().trim();
			UserPrefs.setUsername(activity.getApplicationContext(), mobile);
			
			activity.startActivity(new Intent().setClass(activity.getApplicationContext(), BangMainActivity.class).putExtra("module_type", 3));
			activity.finish();
		} else {
			String msg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(R.string.toast_text_str2);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
