/*
 * Form-encoded POST request that sends the given params as the body and adds signature and app-id
 * headers.
 */
package com.ralnetor.hw.module.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class JsonRequest extends StringRequest {

	private final Map params;
	private final String sign;

	JsonRequest(RequestManager manager, String url, Response.Listener listener,
			Response.ErrorListener errorListener, Map params) {
		super(Method.POST, url, listener, errorListener);
		// Copies the manager's sign at construction, so it must be computed before this
		// constructor runs, as post does.
		this.sign = manager.sign;
		this.params = params;
	}

	// 请求参数
	@Override
	protected final Map<String, String> getParams() {
		return params;
	}

	@Override
	public final Map<String, String> getHeaders() {
		// A new header map is built on each call, so every attempt sends the same three headers.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type",
				"application/x-www-form-urlencoded;charset=UTF-8");
		headers.put("sign", sign);
		headers.put("appid", "YOUR_APP_ID");
		return headers;
	}
}
