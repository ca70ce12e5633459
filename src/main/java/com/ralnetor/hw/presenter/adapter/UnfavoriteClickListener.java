/*
 * Starts an unfavorite request for the bound article, using the user id the adapter read at
 * construction and the row position captured when getView bound the row.
 */
package com.ralnetor.hw.presenter.adapter;

import android.view.View;

import com.ralnetor.hw.presenter.model.NewsListDto;

final class UnfavoriteClickListener implements View.OnClickListener {

	final FavoriteListAdapter adapter;
	private final NewsListDto news;
	private final int position;
	
	UnfavoriteClickListener(FavoriteListAdapter adapter, NewsListDto item, int position) {
		this.adapter = adapter;
		this.news = item;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		 adapter.unfavorite(news.getArticleId(), adapter.uid, position);
	}

}
