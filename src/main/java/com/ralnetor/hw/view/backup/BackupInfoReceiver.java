package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.module.broadcast.BroadcastReportInfo;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupInfoReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupInfoReceiver(BackupFragment backupfragment)
    {
        fragment = backupfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportInfo broadcastreportinfo = (BroadcastReportInfo)intent.getParcelableExtra("broadcast");
        DebugLog.log("------------");
        // On success the new report id is stored, then the alarm, the location tracker and the
        // reporter start in that order.
        if (broadcastreportinfo.status == 0)
        {
            fragment.userToken = broadcastreportinfo.reportInfo.getReportId();
            UserPrefs.saveReportId(fragment.activity, fragment.userToken);
            fragment.scheduleBackUpService();
            fragment.locationTracker.startLocation();
            // The reporter takes userId, while the report id is held separately in userToken.
            fragment.locationReporter.loadMyReports(fragment.userId);
            fragment.reportPanel.setVisibility(8);
            fragment.trackingPanel.setVisibility(0);
            return;
        }
        String s;
        // Failures only toast; the panels stay as they are.
        if (!TextUtils.isEmpty(broadcastreportinfo.message))
            s = broadcastreportinfo.message;
        else
            s = fragment.getResources().getString(2131230816);
        Toast.makeText(fragment.activity, s, 0).show();
    }
}
