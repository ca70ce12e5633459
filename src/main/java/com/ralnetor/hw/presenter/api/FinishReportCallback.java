/*
 * Forwards the reply's info text to the presenter's finish-report success hook on status 0, and to
 * its error hook on any other status.
 */
package com.ralnetor.hw.presenter.api;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

import org.json.JSONObject;

final class FinishReportCallback implements RequestCallback {

    FinishReportCallback(AppPresenter appPresenter) {
        presenter = appPresenter;
    }

    final AppPresenter presenter;

    @Override
    public final void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("status");
            if (status == 0) {
                // A status-0 reply that lacks info throws here and is reported as an error.
                String info = result.getString("info");
                AppPresenter.onFinishReportSuccess(info);
                return;
            } else {
                String info = result.getString("info");
                AppPresenter.onFinishReportError(info);
                return;
            }
        } catch (Exception e) {
            // Parse failures reach the presenter as an empty string, and the exception is only
            // logged.
            DebugLog.log("" + e.toString());
            AppPresenter.onFinishReportError("");
            return;
        }
    }

    @Override
    public final void onError(String info) {
        AppPresenter.onFinishReportError("");
    }

}
