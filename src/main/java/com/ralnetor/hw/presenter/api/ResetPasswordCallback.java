/*
 * Delivers the outcome of a password-reset request to the presenter, including failures that
 * happen before any status check.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

/**
 * Routes "info" to onResetPasswordSuccess when status is 0 and to onResetPasswordError otherwise.
 */
final class ResetPasswordCallback implements RequestCallback {

    ResetPasswordCallback(AppPresenter appPresenter) {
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
                // Both branches require info, so a status-0 reply without it becomes an error with
                // empty text, not a success.
                String info = result.getString("info");
                AppPresenter.onResetPasswordSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onResetPasswordError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // The exception is logged but its text is not sent, whereas RegisterCallback sends it.
            AppPresenter.onResetPasswordError("");
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        // Network or system errors yield an empty string.
        AppPresenter.onResetPasswordError("");
    }

}
