/*
 * Parses a login-detail reply, binding the nested result object to a LoginInfoDto for the
 * presenter's login-detail success hook. A non-zero status forwards the reply's info text instead.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

/**
 * Same contract as RegisterCallback, but it reports through the onLoginDetail pair of presenter
 * hooks.
 */
final class LoginDetailCallback implements RequestCallback {

    LoginDetailCallback(AppPresenter appPresenter) {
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
                // Any exception here, such as one from an absent result key, skips the success
                // hook and goes to the catch.
                LoginInfoDto loginDetailInfo = JsonBinder.toObject(
                        LoginInfoDto.class, result.getJSONObject("result"));
                AppPresenter.onLoginDetailSuccess(loginDetailInfo);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onLoginDetailError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // Unlike most callbacks in this package, the exception's own text goes to the
            // presenter. The error hook may therefore see a JSONException message rather than
            // server text or an empty string.
            AppPresenter.onLoginDetailError(e.toString());
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        // Only transport failures produce an empty error string.
        AppPresenter.onLoginDetailError("");
    }

}
