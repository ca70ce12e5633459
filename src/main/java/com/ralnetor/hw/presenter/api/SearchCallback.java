/*
 * Parses a paged search reply into NewsListDto rows along with the overall total, then notifies
 * the presenter's search hooks. Success carries the list, which may be empty. Failures carry
 * server text or an empty string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.ArrayList;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

/**
 * Same paged parsing as FavoriteListCallback; results go to the onSearch hooks.
 */
final class SearchCallback implements RequestCallback {

    SearchCallback(AppPresenter appPresenter) {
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
                // Total is read before rows, so a reply without it fails even when rows are
                // present.
                totalNum = result.getInt("total");
                ArrayList<NewsListDto> newsList = (ArrayList<NewsListDto>) JsonBinder.toList(
                        NewsListDto.class, result.getJSONArray("rows"));
                // Only row 0 gets the total. For example, total 3 with rows a, b and c sets a's
                // total to 3. With no rows the total is dropped and the empty list is still passed
                // on.
                if (newsList != null && newsList.size()>0) {
                	NewsListDto dto = newsList.get(0);
                	dto.setTotal(totalNum);
                }
                AppPresenter.onSearchSuccess(newsList);
                
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onSearchError(info);
                
                return;
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
            // The exception text stays in the log, and the search error hook gets an empty string.
            AppPresenter.onSearchError("");
            return;
        }
    }

    @Override
    public final void onError(String error) {
        AppPresenter.onSearchError("");
    }

}
