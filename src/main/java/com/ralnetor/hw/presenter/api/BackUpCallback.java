/*
 * Handles the reply to a backup request. On status 0 it binds the nested result object to a
 * BackUpDto and passes it to the presenter's backup success hook. Any other status sends the
 * reply's info text to the error hook. Parse failures and transport errors report an empty string.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.presenter.model.BackUpDto;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;

import org.json.JSONObject;

final class BackUpCallback implements RequestCallback {

    BackUpCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // The result key must hold a JSON object. If it is absent, getJSONObject throws
                // and control ends in the catch below.
                BackUpDto backupInfo = JsonBinder.toObject(BackUpDto.class,
                        result.getJSONObject("result"));
                AppPresenter.onBackUpSuccess(backupInfo);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onBackUpError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            AppPresenter.onBackUpError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        AppPresenter.onBackUpError("");
    }

}
