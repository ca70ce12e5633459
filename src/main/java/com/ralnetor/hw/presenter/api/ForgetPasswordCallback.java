/*
 * Handles the reply to a forgot-password request. It sends the server's info text to the
 * presenter's success hook when status is 0, and to its error hook otherwise. No payload object is
 * parsed; only the status and info fields are read.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

final class ForgetPasswordCallback implements RequestCallback {

    ForgetPasswordCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    /**
     * 请求成功的处理，获取响应json中的约定内容部分
     **/
    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // Info is required in both branches; without it the catch reports an empty error.
                String info = result.getString("info");
                AppPresenter.onForgetPasswordSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onForgetPasswordError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // Unlike RegisterCallback, parse failures reach the presenter as "" rather than as
            // exception text.
            AppPresenter.onForgetPasswordError("");
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        // Network or system failures report an empty string, whatever text is passed in.
        AppPresenter.onForgetPasswordError("");
    }

}
