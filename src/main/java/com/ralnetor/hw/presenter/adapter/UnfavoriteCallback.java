/*
 * Handles the server reply to an unfavorite request. Status 0 removes the entry at the stored
 * position from the adapter's list and refreshes the list; any other status shows the "info" text
 * as a toast. Parse errors and an out-of-range position are caught and logged through DebugLog.
 */
package com.ralnetor.hw.presenter.adapter;

import org.json.JSONObject;

import android.widget.Toast;

import com.ralnetor.hw.module.net.RequestCallback;
import com.ralnetor.hw.module.util.DebugLog;

final class UnfavoriteCallback implements RequestCallback {

	final FavoriteListAdapter adapter;
	private final int position;
	
	UnfavoriteCallback(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			int status = response.getInt("status");
			if (status == 0) {
				adapter.news.remove(position);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(adapter.activity, response.getString("info"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			DebugLog.log(e.toString());
		}

	}

	@Override
	public void onError(String msg) {

	}

}
