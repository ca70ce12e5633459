/*
 * Lazily created single instance that owns the Volley queue and posts signed form requests,
 * routing results to a RequestCallback; init must run before post, since the queue is null until
 * then.
 */
package com.ralnetor.hw.module.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.ralnetor.hw.module.util.DebugLog;

import java.util.Map;

public final class RequestManager {

	private static RequestManager instance = null;
	private Context context;
	private RequestQueue requestQueue = null;

	/**
	 * Written by post and read by the JsonRequest constructor.
	 */
	String sign = "";

	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public final void init(Context context) {
		this.context = context;
		requestQueue = Volley.newRequestQueue(context);
		VolleyLog.DEBUG = false;
	}

	public final void post(final String url, final Map<String, String> params,
			final RequestCallback listener) {
		DebugLog.log("start" + requestQueue.getSequenceNumber());
		DebugLog.log(url + "-----");
		try {
			DebugLog.log("-------s---" + System.currentTimeMillis());
			sign = SignUtil.sign(params);
			DebugLog.log("------e----" + System.currentTimeMillis());
		} catch (Exception e) {
			sign = "";
		}

		requestQueue.add(new JsonRequest(this, url, new JsonResponseListener(listener),
				new ErrorResponseListener(listener), params));
	}

}
