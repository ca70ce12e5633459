/*
 * Turns a location-list reply into a LocationListDto for the presenter's location-list success
 * hook. Errors go to the error hook in three forms: one status code is reported by its number,
 * other non-zero statuses by the reply's info text, and exceptions or transport failures by an
 * empty string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.LocationListDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class LocationListCallback implements RequestCallback {

    LocationListCallback(AppPresenter appPresenter) {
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
                // Result must be a JSON object. It is logged as text and then bound as-is.
                JSONObject resultJson = result.getJSONObject("result");
                String temp = "" + resultJson;
                DebugLog.trace();

                LocationListDto locationListInfo = JsonBinder.toObject(
                        LocationListDto.class, resultJson);
                AppPresenter.onLocationListSuccess(locationListInfo);
                DebugLog.log(locationListInfo.toString());
                return;
            } else if (statusCode == -2) {
                // 状态码 -2 以其数字作为错误信息传出
                AppPresenter.onLocationListError("" + statusCode);
                return;
            } else {
                // Any status other than 0 or -2 needs an info field. For example, status 1 without
                // info ends in the catch with an empty string.
                String info = result.getString("info");
                AppPresenter.onLocationListError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
            // For example, a reply whose status is the string "ok" fails getInt and reports an
            // empty error.
            AppPresenter.onLocationListError("");
            return;
        }
    }

    /**
     * 请求失败的处理
     **/
    @Override
    public final void onError(String error) {
        AppPresenter.onLocationListError("");
    }

}
