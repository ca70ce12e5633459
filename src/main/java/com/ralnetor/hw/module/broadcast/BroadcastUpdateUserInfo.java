/*
 * Result broadcast carrying updated user info as a login-info object, serialized after the base
 * fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

public class BroadcastUpdateUserInfo extends BroadcastBase {

	public LoginInfoDto userInfo = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// Skipped when userInfo is null.
		if (userInfo != null) {
			out.writeSerializable(userInfo);
		}

	}

	@Override
	public final String getAction() {
		return "UPDATE_USER_INFO_RESULT";
	}

}
