/*
 * Result broadcast carrying one news-details object, serialized after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.DetailsDto;

public class BroadcastNewsDetails extends BroadcastBase {

	public DetailsDto details = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// Skipped entirely when details is null; the parcel then holds only the base fields.
		if (details != null) {
			out.writeSerializable(details);
		}

	}

	@Override
	public final String getAction() {
		return "NEWS_DETAILS_RESULT";
	}

}
