/*
 * Reports the outcome of a cancel-report request to the presenter, folding parse and network
 * failures into the error hook.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

/**
 * Sends "info" to onCancelReportSuccess when status is 0, and to onCancelReportError otherwise.
 */
final class CancelReportCallback implements RequestCallback {

    CancelReportCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // Info is read on success too, so a status-0 reply without it is treated as an
                // error with empty text.
                String info = result.getString("info");
                AppPresenter.onCancelReportSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onCancelReportError(info);
                return;
            }
        } catch (Exception e) {
            // For example, a status of "x" fails getInt and yields onCancelReportError with an
            // empty string.
            DebugLog.log("" + e.toString());
            AppPresenter.onCancelReportError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        // The transport's message is dropped, so the hook always gets an empty string.
        AppPresenter.onCancelReportError("");
    }

}
