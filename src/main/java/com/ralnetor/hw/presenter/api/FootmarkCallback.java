/*
 * Relays the outcome of a footmark request to the presenter, folding malformed replies and
 * transport failures into its error hook with empty text.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

/**
 * Status 0 passes "info" to onFootmarkSuccess; any other status passes it to onFootmarkError.
 */
final class FootmarkCallback implements RequestCallback {

    FootmarkCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // For example, status 0 with info "saved" gives onFootmarkSuccess("saved"), while
                // status 0 with no info throws and gives onFootmarkError("").
                String info = result.getString("info");
                AppPresenter.onFootmarkSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onFootmarkError(info);
                return;
            }
        } catch (Exception e) {
            DebugLog.log("" + e.toString());
            AppPresenter.onFootmarkError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        // The error text from the transport is not forwarded.
        AppPresenter.onFootmarkError("");
    }

}
