/*
 * Parses the raw response string into a JSONObject for onSuccess; when parsing fails, onError
 * receives the parser's message instead.
 */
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
			callback.onSuccess(new JSONObject((String) response));
		} catch (JSONException e) {
			callback.onError(e.getMessage());
		}
	}
}
