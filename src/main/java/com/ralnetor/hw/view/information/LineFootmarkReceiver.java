/*
 * Handles the footmark request result: on status 0 it lights the icon, sets hasmark on the details
 * and shows the stored count plus one; otherwise it toasts the server message or a load-failed
 * text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastLineFootmark;

final class LineFootmarkReceiver extends BroadcastReceiver {
	final InformationDetailsActivity activity;

	LineFootmarkReceiver(InformationDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastLineFootmark broadcast=intent.getParcelableExtra("broadcast");
		if(broadcast.status==0) {
			activity.footmarkIcon.setImageResource(R.drawable.foot_mark_light);
			activity.details.setHasmark(true);
			// The shown count is derived, not saved back: a stored footmark of 5 shows 6 while
			// details still holds 5.
			int count=activity.details.getFootmark()+1;
			activity.footmarkCountView.setText(count+"");
		} else {
			String errorMsg = !TextUtils.isEmpty(broadcast.message) ? broadcast.message : activity.getResources().getString(
					R.string.text_load_data_failed);
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
