package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.module.broadcast.BroadcastMyReport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

import java.util.Collections;

final class BackupReportReceiver extends BroadcastReceiver
{

    final BackupFragment fragment;

    BackupReportReceiver(BackupFragment backupfragment)
    {
        fragment = backupfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BroadcastMyReport broadcastmyreport = (BroadcastMyReport)intent.getParcelableExtra("broadcast");
        DebugLog.log("------------");
        // Code 0 is the only success path; any other code falls through to the toast or panel
        // handling below.
        if (broadcastmyreport.status == 0)
        {
            fragment.routeInfo = broadcastmyreport.locationList;
            fragment.locations.clear();
            fragment.shareTitle = fragment.routeInfo.getDestination();
            fragment.shareUrl = UrlHelper.buildUrl(fragment.routeInfo.getShareUrl());
            fragment.locations.addAll(fragment.routeInfo.getLocations());
            // Reversed so the newest location shows first, assuming the report lists oldest first.
            Collections.reverse(fragment.locations);
            fragment.locationAdapter.notifyDataSetChanged();
            // The report id is kept in memory and in prefs so tracking can resume after restart.
            fragment.userToken = broadcastmyreport.locationList.getReportId();
            UserPrefs.saveReportId(fragment.activity, fragment.userToken);
            fragment.scheduleBackUpService();
            fragment.showDestination();
            // 8 is GONE and 0 is VISIBLE: the report form hides while tracking shows.
            fragment.reportPanel.setVisibility(8);
            fragment.trackingPanel.setVisibility(0);
            return;
        }
        String s;
        if (!TextUtils.isEmpty(broadcastmyreport.message))
        {
            s = broadcastmyreport.message;
            // A message of "-2" is handled as a state signal, not shown: it restores the report
            // form without a toast.
            if (s.equals("-2"))
            {
                fragment.reportPanel.setVisibility(0);
                fragment.trackingPanel.setVisibility(8);
                return;
            }
        } else
        {
            // With no server message, a fixed string resource is shown instead.
            s = fragment.getResources().getString(2131230816);
        }
        Toast.makeText(fragment.activity, s, 0).show();
    }
}
