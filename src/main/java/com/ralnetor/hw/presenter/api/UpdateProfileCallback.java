/*
 * Handles a profile-update reply, binding the nested result to a LoginInfoDto and passing it to
 * the presenter's update-profile success hook on status 0. Other statuses forward the info text to
 * the error hook. Parse and transport failures send an empty string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.LoginInfoDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

/**
 * 登录会话操作
 **/
final class UpdateProfileCallback implements RequestCallback {

    UpdateProfileCallback(AppPresenter appPresenter) {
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
                // The result is bound to the same LoginInfoDto type that the login-detail and
                // register replies use.
                LoginInfoDto userInfo = JsonBinder.toObject(
                        LoginInfoDto.class, result.getJSONObject("result"));
                AppPresenter.onUpdateProfileSuccess(userInfo);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onUpdateProfileError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // Unlike RegisterCallback, this callback does not forward the exception text.
            AppPresenter.onUpdateProfileError("");
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        AppPresenter.onUpdateProfileError("");
    }
}
