/*
 * Result broadcast carrying one login-info object, written with Java serialization after the base
 * fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

public class BroadcastLoginInfo extends BroadcastBase {

	public LoginInfoDto loginInfo = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// When loginInfo is null nothing is written, so no marker shows the case.
		if (loginInfo != null) {
			out.writeSerializable(loginInfo);
		}

	}

	@Override
	public final String getAction() {
		return "LOGIN_INFO_RESULT";
	}

}
