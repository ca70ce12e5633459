/*
 * Result broadcast carrying search results as a list of news items, written as an object array.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.List;

public class BroadcastSearchList extends BroadcastBase {

	public List<NewsListDto> searchList = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null list leaves only the base fields.
		if (searchList != null) {
			out.writeArray(searchList.toArray());
		}

	}

	@Override
	public final String getAction() {
		return "SEARCH_LIST_RESULT";
	}

}
