package com.ralnetor.hw.module.net;

import org.json.JSONObject;

/**
 * A post reports through one of these: parsed JSON or an error string.
 */
public interface RequestCallback {

	/**
	 * 请求成功
	 * 
	 * @param response
	 *            响应结果
	 */
	void onSuccess(JSONObject response);

	/**
	 * 请求失败
	 * 
	 * @param errorMsg
	 *            错误信息
	 */
	void onError(String errorMsg);
}
