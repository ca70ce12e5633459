/*
 * Translates a remove-favorite reply into the presenter's remove-favorite success or error hook,
 * using the reply's info text in both cases.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

final class RemoveFavoriteCallback implements RequestCallback {

    RemoveFavoriteCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // For example, status 0 with info "removed" calls the success hook with "removed".
                String info = result.getString("info");
                AppPresenter.onRemoveFavoriteSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onRemoveFavoriteError(info);
                return;
            }
        } catch (Exception e) {
            // Malformed replies report an empty string, the same as transport failures.
            DebugLog.log("" + e.toString());
            AppPresenter.onRemoveFavoriteError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        AppPresenter.onRemoveFavoriteError("");
    }

}
