/*
 * Result broadcast carrying the article list; each element is written through Parcel.writeArray
 * after the base fields.
 */
package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.ArrayList;

public class BroadcastNewsArticles extends BroadcastBase {

	public ArrayList<NewsListDto> articles = null;

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		// Null articles write nothing, so no length or marker appears.
		if (articles != null) {
			out.writeArray(articles.toArray());
		}

	}

	@Override
	public final String getAction() {
		return "ACTION_NEWS_ARTICLES_LIST_RESULT";
	}

}
