/*
 * Parses a paged article-list reply into NewsListDto rows and hands the list to the presenter's
 * article-list success hook. A non-zero status sends the reply's info text to the error hook
 * instead. The page total travels on the first row, since the list is passed on its own.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.ArrayList;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

/**
 * Same parsing as FavoriteListCallback but reports through the onArticleList hooks.
 */
final class ArticleListCallback implements RequestCallback {

    ArticleListCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        int statusCode = 0;
        int totalNum = 0;
        try {
            statusCode = result.getInt("status");
            if (statusCode == 0) {
                totalNum = result.getInt("total");
                ArrayList<NewsListDto> newsList = (ArrayList<NewsListDto>) JsonBinder.toList(
                        NewsListDto.class, result.getJSONArray("rows"));
                // Only element 0 gets the total. For example, total 25 with 10 rows sets row 0's
                // total to 25 and leaves rows 1 to 9 unchanged. A null or empty list skips this
                // step and is still passed to the success hook.
                if (newsList != null && newsList.size()>0) {
                	NewsListDto dto = newsList.get(0);
                	dto.setTotal(totalNum);
                }
                AppPresenter.onArticleListSuccess(newsList);
                
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onArticleListError(info);
                
                return;
            }
        } catch (Exception e) {
            // An exception from a missing status, total, rows or info key, or one thrown during
            // binding, reports an empty string.
            DebugLog.log(e.toString());
            AppPresenter.onArticleListError("");
            return;
        }
    }

    @Override
    public final void onError(String error) {
        AppPresenter.onArticleListError("");
    }

}
