/*
 * Handles the result of finishing a report for a BackupFragment, read as a BroadcastReportFinish
 * from the "broadcast" extra. With status 0 it cancels the backup alarm set through
 * fragment.servicePendingIntent and shows the report panel again. Otherwise it toasts the
 * broadcast message.
 */
package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastReportFinish;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupFinishReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupFinishReceiver(BackupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportFinish broadcast = intent.getParcelableExtra("broadcast");
        // The id is blanked in UserPrefs as well as in the field, so no stored report id is left
        // pointing at the finished report.
        if (broadcast.status == 0)
        {
            fragment.alarmManager.cancel(fragment.servicePendingIntent);
            UserPrefs.saveReportId(fragment.activity, "");
            fragment.reportPanel.setVisibility(View.VISIBLE);
            fragment.trackingPanel.setVisibility(View.GONE);
            fragment.reportId = "";
            fragment.locations.clear();
            return;
        }
        String message;
        // A null or empty message falls back to the string resource.
        if (!TextUtils.isEmpty(broadcast.message))
            message = broadcast.message;
        else
            message = fragment.getResources().getString(R.string.toast_text_str2);
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
