/*
 * Receives the result of a location report and updates the fragment's list. On status zero the
 * reported location is inserted at the head of the fragment's locations, keeping the newest first,
 * and the adapter is told to redraw. Otherwise a toast shows the server's message or, when that is
 * empty, a generic network error.
 */
package com.ralnetor.hw.view.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastReportLocation;
import com.ralnetor.hw.presenter.model.LocationDto;

final class LocationReportReceiver extends BroadcastReceiver {

    final BackupFragment fragment;

    LocationReportReceiver(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BroadcastReportLocation broadcast = intent.getParcelableExtra("broadcast");

        if (broadcast.status == 0) {
            LocationDto location = broadcast.location;

            fragment.locations.add(0, location);
            fragment.locationAdapter.notifyDataSetChanged();
        } else {
            String message = null;
            if (!TextUtils.isEmpty(broadcast.message)) {
                message = broadcast.message;
            } else {
                message = fragment.getResources().getString(R.string.error_network);
            }
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
