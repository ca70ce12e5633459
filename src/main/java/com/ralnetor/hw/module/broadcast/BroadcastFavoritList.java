/*
 * Result broadcast carrying a list of news items, written as an object array after the base
 * fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.List;

public class BroadcastFavoritList extends BroadcastBase {

	public List<NewsListDto> newsList = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// A null list writes nothing beyond the base fields.
		if (newsList != null) {
			out.writeArray(newsList.toArray());
		}

	}

	@Override
	public final String getAction() {
		return "ACTION_NEWS_FAVORITE_LSIT_RESULT";
	}

}
