/*
 * Handles a registration reply. Status 0 binds the nested result to a LoginInfoDto and hands it to
 * the presenter's register success hook, and any other status hands the reply's info text to its
 * error hook. Malformed replies report the exception text, and transport failures report an empty
 * string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class RegisterCallback implements RequestCallback {

    RegisterCallback(AppPresenter appPresenter) {
        presenter = appPresenter;

    }

    final AppPresenter presenter;

    /**
     * 请求成功的处理，获取响应json中的约定内容部分
     **/
    @Override
    public final void onSuccess(JSONObject result) {
        try {
            // A reply with no status throws before either branch. For example, a reply holding
            // only info yields onRegisterError with the JSONException message.
            int status = result.getInt("status");
            if (status == 0) {
                // Binding failures from JsonBinder land in the catch, which passes the exception
                // text to onRegisterError.
                LoginInfoDto loginInfo = JsonBinder.toObject(LoginInfoDto.class,
                        result.getJSONObject("result"));
                AppPresenter.onRegisterSuccess(loginInfo);
                return;
            } else {
                // On a non-zero status the info field must exist; otherwise the catch reports the
                // exception text instead.
                String info = result.getString("info");
                AppPresenter.onRegisterError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            AppPresenter.onRegisterError(e.toString());
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        // The caller's info text is not forwarded.
        AppPresenter.onRegisterError("");
    }

}
