/*
 * Result broadcast carrying one report-info object, serialized after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.BackUpDto;

public class BroadcastReportInfo extends BroadcastBase {

	public BackUpDto reportInfo = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null reportInfo adds nothing beyond the base fields.
		if (reportInfo != null) {
			out.writeSerializable(reportInfo);
		}

	}

	@Override
	public final String getAction() {
		return "ACTION_BACK_UP_REPORT_INFO_RESULT";
	}

}
