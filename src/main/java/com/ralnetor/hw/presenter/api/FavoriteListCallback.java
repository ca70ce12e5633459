/*
 * Reads a paged favorites reply: the status, the overall total, and a rows array bound to
 * NewsListDto items. It then passes the list to the presenter's favorite-list success hook. A
 * non-zero status forwards info to the error hook, and exceptions and transport errors send an
 * empty string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.ArrayList;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class FavoriteListCallback implements RequestCallback {

    FavoriteListCallback(AppPresenter appPresenter) {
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
                // Total is required even when rows is empty; a reply without it fails with
                // JSONException.
                totalNum = result.getInt("total");
                ArrayList<NewsListDto> newsList = (ArrayList<NewsListDto>) JsonBinder.toList(
                        NewsListDto.class, result.getJSONArray("rows"));
                // Only row 0 carries the total. For example, total 40 over a page of 20 marks just
                // the first item with 40.
                if (newsList != null && newsList.size()>0) {
                	NewsListDto dto = newsList.get(0);
                	dto.setTotal(totalNum);
                }
                AppPresenter.onFavoriteListSuccess(newsList);
                
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onFavoriteListError(info);
                
                return;
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
            AppPresenter.onFavoriteListError("");
            return;
        }
    }

    @Override
    public final void onError(String error) {
        AppPresenter.onFavoriteListError("");
    }

}
