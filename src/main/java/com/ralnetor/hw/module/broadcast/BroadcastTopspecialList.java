/*
 * Result broadcast carrying a list of top-special items, written as an object array after the base
 * fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.TopspecialDto;

import java.util.List;

public class BroadcastTopspecialList extends BroadcastBase {

	public List<TopspecialDto> topspecialList = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null list writes nothing, so no marker shows it was absent.
		if (topspecialList != null) {
			out.writeArray(topspecialList.toArray());
		}

	}

	@Override
	public final String getAction() {
		return "TOP_SPECIAL_LIST_RESULT";
	}

}
