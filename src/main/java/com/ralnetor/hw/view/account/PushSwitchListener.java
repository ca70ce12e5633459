/*
 * Maps the settings screen's push switch onto the activity's push agent: checking the switch
 * enables push delivery and unchecking it disables it.
 */
package com.ralnetor.hw.view.account;

import android.widget.CompoundButton;

final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity settingActivity;
	
	PushSwitchListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			settingActivity.pushAgent.disable();
		} else {
			settingActivity.pushAgent.enable();
		}
	}

}
