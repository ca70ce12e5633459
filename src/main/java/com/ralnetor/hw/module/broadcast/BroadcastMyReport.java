/*
 * Result broadcast carrying one location list, serialized into the parcel after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.LocationListDto;

public class BroadcastMyReport extends BroadcastBase {

	public LocationListDto locationList = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null list adds nothing, leaving only the base fields.
		if (locationList != null) {
			out.writeSerializable(locationList);
		}

	}

	@Override
	public final String getAction() {
		return "ACTION_BACK_UP_MY_REPORT_INFO_RESULT";
	}

}
