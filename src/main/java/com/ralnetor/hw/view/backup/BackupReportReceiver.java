/*
 * Applies the user's current report, read as a BroadcastMyReport from the "broadcast" extra, to a
 * BackupFragment. On status 0 it copies the route's destination, share link and locations into the
 * fragment, refreshes the list adapter, saves the report id, schedules the backup service and
 * shows the tracking panel. Otherwise a message of "-2" shows the report form without a toast, and
 * any other message, or none, is toasted.
 */
package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastMyReport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

import java.util.Collections;

final class BackupReportReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupReportReceiver(BackupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastMyReport broadcast = intent.getParcelableExtra("broadcast");
        DebugLog.log("------------");
        if (broadcast.status == 0)
        {
            fragment.routeInfo = broadcast.locationList;
            // The list is cleared before addAll, so a repeated broadcast replaces the route's
            // points rather than appending them; notifyDataSetChanged runs only after the reverse.
            fragment.locations.clear();
            fragment.shareTitle = fragment.routeInfo.getDestination();
            fragment.shareUrl = UrlHelper.buildUrl(fragment.routeInfo.getShareUrl());
            fragment.locations.addAll(fragment.routeInfo.getLocations());
            // Reversed so the newest location shows first, assuming the report lists oldest first.
            Collections.reverse(fragment.locations);
            fragment.locationAdapter.notifyDataSetChanged();
            fragment.reportId = broadcast.locationList.getReportId();
            UserPrefs.saveReportId(fragment.activity, fragment.reportId);
            fragment.scheduleBackUpService();
            fragment.showDestination();
            // The report form hides while tracking shows.
            fragment.reportPanel.setVisibility(View.GONE);
            fragment.trackingPanel.setVisibility(View.VISIBLE);
            return;
        }
        String message;
        if (!TextUtils.isEmpty(broadcast.message))
        {
            message = broadcast.message;
            // "-2" is only checked when a message is present. It shows the report panel and hides
            // tracking without a toast, and leaves the stored report id unchanged.
            if (message.equals("-2"))
            {
                fragment.reportPanel.setVisibility(View.VISIBLE);
                fragment.trackingPanel.setVisibility(View.GONE);
                return;
            }
        } else
        {
            message = fragment.getResources().getString(R.string.toast_text_str2);
        }
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
