package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

/**
 * Status 0 passes "info" to onAltMessageSuccess; any other status passes it to onAltMessageError.
 */
final class AltMessageCallback implements RequestCallback {

    AltMessageCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // A reply without "info" fails here even when status is 0.
                String info = result.getString("info");
                AppPresenter.onAltMessageSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onAltMessageError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            // Exceptions reach the presenter only as an empty message.
            AppPresenter.onAltMessageError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        // The error argument is ignored.
        AppPresenter.onAltMessageError("");
    }

}
