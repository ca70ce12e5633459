/*
 * Reacts to the reply for a newly created report, read as a BroadcastReportInfo from the
 * "broadcast" extra. On status 0 it stores the new report id, starts the backup schedule and
 * location tracking, asks for the user's reports and switches the fragment to its tracking panel.
 * Other statuses end in a toast.
 */
package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastReportInfo;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupInfoReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupInfoReceiver(BackupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportInfo broadcast = intent.getParcelableExtra("broadcast");
        DebugLog.log("------------");
        if (broadcast.status == 0)
        {
            // The id is set on the fragment and saved to UserPrefs before scheduleBackUpService
            // and startLocation are called.
            fragment.reportId = broadcast.reportInfo.getReportId();
            UserPrefs.saveReportId(fragment.activity, fragment.reportId);
            fragment.scheduleBackUpService();
            fragment.locationTracker.startLocation();
            // The reports are loaded by userId, not by the new report id.
            fragment.locationReporter.loadMyReports(fragment.userId);
            fragment.reportPanel.setVisibility(View.GONE);
            fragment.trackingPanel.setVisibility(View.VISIBLE);
            return;
        }
        // A nonzero status leaves the panels, the report id and the tracking state as they were;
        // only the toast shows.
        String message;
        if (!TextUtils.isEmpty(broadcast.message))
            message = broadcast.message;
        else
            message = fragment.getResources().getString(R.string.toast_text_str2);
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
