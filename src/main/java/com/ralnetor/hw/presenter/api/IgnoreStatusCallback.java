/*
 * Accepts a reply without notifying the presenter. It only checks that status can be read as an
 * int, and logs the exception when it cannot.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

final class IgnoreStatusCallback implements RequestCallback {

    IgnoreStatusCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    /**
     * 请求成功的处理，获取响应json中的约定内容部分
     **/
    @Override
    public final void onSuccess(JSONObject result) {
        try {
            result.getInt("status");
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            return;
        }
    }

    /**
     * Transport errors produce no presenter call and no log entry.
     */
    @Override
    public final void onError(String info) {
    }
}
