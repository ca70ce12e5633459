/*
 * Adapts a Volley failure to RequestCallback.onError, passing the error's toString text rather
 * than the error object.
 */
package com.ralnetor.hw.module.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
	private final RequestCallback callback;

	ErrorResponseListener(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		callback.onError(error.toString());
	}
}
