/*
 * Result broadcast carrying one location object, serialized after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.LocationDto;

public class BroadcastReportLocation extends BroadcastBase {

	public LocationDto location = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// Nothing is written for a null location.
		if (location != null) {
			out.writeSerializable(location);
		}

	}

	@Override
	public final String getAction() {
		return "ACTION_BACK_UP_REPORT_LOCATION_INFO_RESULT";
	}

}
