/*
 * Result broadcast carrying a news list, written as an object array after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.List;

public class BroadcastNewsList extends BroadcastBase {

	public List<NewsListDto> newsList = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null list writes nothing further.
		if (newsList != null) {
			out.writeArray(newsList.toArray());
		}

	}

	@Override
	public final String getAction() {
		return "NEWS_LIST_RESULT";
	}

}
