/*
 * Processes a location reply, binding the nested result to a LocationDto on status 0. The mode
 * given at construction decides whether the presenter hears about it: only "manual" forwards
 * success or error. Any other mode consumes the reply without a presenter call.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.LocationDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class LocationCallback implements RequestCallback {

    LocationCallback(AppPresenter appPresenter, String mode) {
        presenter = appPresenter;
        this.mode = mode;
    }

    final AppPresenter presenter;
    /**
     * Every path calls equals on this value, so it must be non-null. The comparison is
     * case-sensitive, so "Manual" behaves like any other non-manual mode.
     */
    private final String mode;

    /**
     * 请求成功的处理，获取响应json中的约定内容部分
     **/
    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                LocationDto locationInfo = JsonBinder.toObject(LocationDto.class,
                        result.getJSONObject("result"));
                // In a non-manual mode the bound DTO is discarded after parsing.
                if (mode.equals("manual")) {
                    AppPresenter.onLocationSuccess(locationInfo);
                }

                return;
            } else {
                String info = result.getString("info");
                String temp = "-------" + info;
                DebugLog.trace();

                if (mode.equals("manual")) {
                    AppPresenter.onLocationError(info);
                }

                return;
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.trace();
            // A parse failure also produces no presenter call outside manual mode. For example, a
            // reply with no status under any other mode ends here silently.
            if (mode.equals("manual")) {
                AppPresenter.onLocationError("");
            }
            return;
        }
    }

    /**
     * 请求失败的处理
     **/
    @Override
    public final void onError(String error) {
        String temp = "-------" + error;
        DebugLog.trace();

        // Transport failures follow the same mode rule and send an empty string.
        if (mode.equals("manual")) {
            AppPresenter.onLocationError("");
        }

    }

}
