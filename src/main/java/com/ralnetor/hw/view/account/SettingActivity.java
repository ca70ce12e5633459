/*
 * Settings screen with a push-notification switch and a logout button. The switch is wired to
 * PushSwitchListener, which works through the pushAgent field. The logout button is shown only
 * when a user id is stored; clicking it clears the stored account data and closes the screen.
 */
package com.ralnetor.hw.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.base.BaseActivity;
import com.umeng.message.PushAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	
	private Button logoutButton;

	private Switch pushSwitch;

	/**
	 * Package-visible so PushSwitchListener can enable or disable push through it.
	 */
	PushAgent pushAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_setting_main);

		backButton = (ImageButton) findViewById(R.id.ac_account_settings_back);
		logoutButton = (Button) findViewById(R.id.ac_account_setting_change_account);
		pushSwitch = (Switch) findViewById(R.id.ac_account_settings_notice_switch);
		
		backButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// The listener is attached before setChecked below, so syncing the switch to the agent's
		// state fires the listener if that state differs from the switch's initial state.
		pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));

		pushAgent = PushAgent.getInstance(getApplicationContext());
		
		int uid = UserPrefs.getUserId(getApplicationContext());
		// A stored id of 0 means no one is signed in; logout writes the same value.
		if (uid == 0) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}
		
		pushSwitch.setChecked(pushAgent.isEnabled());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_account_settings_back:
			finish();
			break;

		case R.id.ac_account_setting_change_account:
			// Resets the id to 0 and empties the report id, nickname, username, contact phone and
			// avatar; push state is left unchanged.
			UserPrefs.setUserId(getApplicationContext(), 0);
			UserPrefs.saveReportId(getApplicationContext(), "");
			UserPrefs.setNickname(getApplicationContext(), "");
			UserPrefs.setUsername(getApplicationContext(), "");
			UserPrefs.setContactPhone(getApplicationContext(), "");
			UserPrefs.setAvatar(getApplicationContext(), "");
			finish();
			break;

		default:
			break;
		}
	}

}
