package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.module.broadcast.BroadcastReportFinish;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupFinishReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupFinishReceiver(BackupFragment backupfragment)
    {
        fragment = backupfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportFinish broadcastreportfinish = (BroadcastReportFinish)intent.getParcelableExtra("broadcast");
        // Same teardown as a cancel: stop the alarm, clear the stored id and the list, and show
        // the report form again.
        if (broadcastreportfinish.status == 0)
        {
            fragment.alarmManager.cancel(fragment.servicePendingIntent);
            UserPrefs.saveReportId(fragment.activity, "");
            fragment.reportPanel.setVisibility(0);
            fragment.trackingPanel.setVisibility(8);
            fragment.userToken = "";
            fragment.locations.clear();
            return;
        }
        String s;
        if (!TextUtils.isEmpty(broadcastreportfinish.message))
            s = broadcastreportfinish.message;
        else
            s = fragment.getResources().getString(2131230816);
        // An empty message falls back to the fixed string resource.
        Toast.makeText(fragment.activity, s, 0).show();
    }
}
