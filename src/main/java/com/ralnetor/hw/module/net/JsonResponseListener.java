package com.ralnetor.hw.module.net;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponseListener implements Response.Listener {
	private final RequestCallback callback;

	JsonResponseListener(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			JSONObject res = new JSONObject((String) response);
			callback.onSuccess(res);
		} catch (JSONException e) {
			callback.onError(e.getMessage());
		}
	}
}
