package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.module.broadcast.BroadcastReportCancel;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupCancelReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupCancelReceiver(BackupFragment backupfragment)
    {
        fragment = backupfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportCancel broadcastreportcancel = (BroadcastReportCancel)intent.getParcelableExtra("broadcast");
        // On success the repeating alarm stops and the stored report id is cleared, so no tracking
        // resumes later.
        if (broadcastreportcancel.status == 0)
        {
            fragment.alarmManager.cancel(fragment.servicePendingIntent);
            UserPrefs.saveReportId(fragment.activity, "");
            fragment.userToken = "";
            fragment.locations.clear();
            // Restore the report form and hide tracking, the reverse of a successful report.
            fragment.reportPanel.setVisibility(0);
            fragment.trackingPanel.setVisibility(8);
            return;
        }
        String s;
        if (!TextUtils.isEmpty(broadcastreportcancel.message))
            s = broadcastreportcancel.message;
        else
            s = fragment.getResources().getString(2131230816);
        // Toast length 0 is LENGTH_SHORT.
        Toast.makeText(fragment.activity, s, 0).show();
    }
}
