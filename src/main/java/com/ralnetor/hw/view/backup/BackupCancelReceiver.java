/*
 * Handles the result of cancelling a report for a BackupFragment, reading a BroadcastReportCancel
 * from the "broadcast" extra. A status of 0 stops the scheduled backup alarm and returns the
 * fragment to its report form. Any other status only shows a toast.
 */
package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastReportCancel;
import com.ralnetor.hw.module.util.UserPrefs;

final class BackupCancelReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupCancelReceiver(BackupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastReportCancel broadcast = intent.getParcelableExtra("broadcast");
        // A zero status cancels the alarm, blanks both the saved and the in-memory report id and
        // clears the locations, so the next report starts from an empty list.
        if (broadcast.status == 0)
        {
            fragment.alarmManager.cancel(fragment.servicePendingIntent);
            UserPrefs.saveReportId(fragment.activity, "");
            fragment.reportId = "";
            fragment.locations.clear();
            fragment.reportPanel.setVisibility(View.VISIBLE);
            fragment.trackingPanel.setVisibility(View.GONE);
            return;
        }
        String message;
        // TextUtils.isEmpty covers both null and "", so either case falls back to the string
        // resource.
        if (!TextUtils.isEmpty(broadcast.message))
            message = broadcast.message;
        else
            message = fragment.getResources().getString(R.string.toast_text_str2);
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
