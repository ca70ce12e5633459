/*
 * Reports only failures of an SMS-sending request. A status of 0 returns without any presenter
 * call, so success shows only as the absence of an error.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

final class SendSmsCallback implements RequestCallback {

    SendSmsCallback(AppPresenter appPresenter) {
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
            // For example, status 0 does nothing, while status 2 with info "x" calls
            // onSendSmsError("x").
            if (status != 0) {
                String info = result.getString("info");
                AppPresenter.onSendSmsError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // Malformed replies pass the exception text, not an empty string.
            AppPresenter.onSendSmsError(e.toString());
            return;
        }
    }

    /**
     * 请求失败的处理
     **/
    @Override
    public final void onError(String error) {
        AppPresenter.onSendSmsError("");
    }

}
