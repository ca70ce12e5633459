/*
 * Handles the top-articles reply: on status 0 it binds the result array to NewsListDto items and
 * passes them to the presenter's top-articles success hook. Unlike the paged list callbacks, it
 * reads no total and sets nothing on the items.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.NewsListDto;

import java.util.ArrayList;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class TopArticlesCallback implements RequestCallback {

    TopArticlesCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    /**
     * 请求成功的处理，获取响应json中的约定内容部分
     **/
    @Override
    public final void onSuccess(JSONObject result) {
        int statusCode = 0;
        try {
            statusCode = result.getInt("status");
            if (statusCode == 0) {
                // Logs a millisecond timestamp each time a successful reply is handled.
                DebugLog.log("-------" + System.currentTimeMillis());
                // The array is read from result, not rows, so a reply that has only rows fails
                // here and reports an empty error.
                ArrayList<NewsListDto> newsList = (ArrayList<NewsListDto>) JsonBinder.toList(
                        NewsListDto.class, result.getJSONArray("result"));
                AppPresenter.onTopArticlesSuccess(newsList);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onTopArticlesError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
            AppPresenter.onTopArticlesError("");
            return;
        }
    }

    /**
     * 请求失败的处理
     **/
    @Override
    public final void onError(String error) {
        // The transport text is logged, and then the hook gets an empty string.
        DebugLog.log(error);
        AppPresenter.onTopArticlesError("");
    }

}
