/*
 * Converts a details reply into a DetailsDto for the presenter's details success hook, or into an
 * error text for its error hook. Status 0 selects the nested result object, and any other status
 * uses the info field.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.DetailsDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class DetailsCallback implements RequestCallback {

    DetailsCallback(AppPresenter appPresenter) {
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
                // If result is absent or binding throws, control jumps to the catch and the
                // success hook is not called.
                DetailsDto detailsInfo = JsonBinder.toObject(DetailsDto.class,
                        result.getJSONObject("result"));
                AppPresenter.onDetailsSuccess(detailsInfo);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onDetailsError(info);
                return;
            }
        } catch (Exception e) {
            // The exception text is only logged. The presenter receives an empty string, the same
            // as for a transport failure.
            DebugLog.log("" + e.toString());
            AppPresenter.onDetailsError("");
            return;
        }
    }

    /**
     * 请求失败的处理，网络,系统错误等，info可以为空
     **/
    @Override
    public final void onError(String info) {
        AppPresenter.onDetailsError("");
    }

}
