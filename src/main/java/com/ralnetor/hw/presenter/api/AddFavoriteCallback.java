/*
 * Turns the server's reply to an add-favorite request into a presenter call: the success hook gets
 * the reply's info text when status is 0, and the error hook gets it otherwise. Parse failures and
 * transport errors also end in the error hook.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

/**
 * Same status/info routing as the other message callbacks, through the onAddFavorite pair.
 */
final class AddFavoriteCallback implements RequestCallback {

    AddFavoriteCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                String info = result.getString("info");
                AppPresenter.onAddFavoriteSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onAddFavoriteError(info);
                return;
            }
        } catch (Exception e) {
            // A missing or non-integer status, or a missing info, throws JSONException and lands
            // here. The exception is only logged, and the error hook gets an empty string.
            DebugLog.log("" + e.toString());
            AppPresenter.onAddFavoriteError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        // Transport failures drop the incoming text and report an empty string.
        AppPresenter.onAddFavoriteError("");
    }

}
