/*
 * Opens the article detail screen from a news-list row, passing the bound item's article id as the
 * "newsid" extra. The adapter's activity serves as both the context and the launcher.
 */
package com.ralnetor.hw.presenter.adapter;

import android.content.Intent;
import android.view.View;

import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.view.information.InformationDetailsActivity;

final class SimpleArticleClickListener implements View.OnClickListener {

    final NewsListAdapter adapter;
	private final NewsListDto news;

	SimpleArticleClickListener(NewsListAdapter adapter, NewsListDto item) {
		this.adapter = adapter;
        this.news = item;
    }
	
	@Override
	public void onClick(View v) {
		int articleId = news.getArticleId();
		
		adapter.activity.startActivity(new Intent().setClass(adapter.activity, InformationDetailsActivity.class)
        		.putExtra("newsid", articleId));

	}

}
