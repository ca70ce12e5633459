/*
 * Parses the topspecial reply and reports it through AppPresenter's two static notify methods.
 * Status 0 binds the "result" array to TopspecialDto objects; any other status forwards the "info"
 * text. An exception while parsing, or a failed request, reports an empty message.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.JsonBinder;
import com.ralnetor.hw.presenter.model.TopspecialDto;

import java.util.ArrayList;

import org.json.JSONObject;

final class TopspecialCallback implements RequestCallback {
    final AppPresenter presenter;

    TopspecialCallback(AppPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("status") == 0) {
                DebugLog.log("-------" + System.currentTimeMillis());
                ArrayList<TopspecialDto> topspecialList = (ArrayList<TopspecialDto>) JsonBinder.toList(
                        TopspecialDto.class,
                        jsonObject.getJSONArray("result")
                );
                AppPresenter.notifyTopspecialsSuccess(topspecialList);
            } else {
                String info = jsonObject.getString("info");
                AppPresenter.notifyTopspecialsFailure(info);
            }
        } catch (Exception ex) {
            // An exception such as a missing key or a value of the wrong type is logged, then
            // turned into a failure broadcast with an empty message.
            DebugLog.log(ex.toString());
            AppPresenter.notifyTopspecialsFailure("");

        }

    }

    @Override
    public final void onError(String message) {
        AppPresenter.notifyTopspecialsFailure("");
    }
}
