/*
 * Result broadcast carrying registration info as a login-info object, serialized after the base
 * fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

public class BroadcastRegisterInfo extends BroadcastBase {

	public LoginInfoDto registerInfo = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// Nothing is written when registerInfo is null.
		if (registerInfo != null) {
			out.writeSerializable(registerInfo);
		}

	}

	@Override
	public final String getAction() {
		return "REGISTER_INFO_RESULT";
	}

}
