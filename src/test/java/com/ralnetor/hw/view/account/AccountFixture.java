package com.ralnetor.hw.view.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.PasswordEncryptor;
import com.ralnetor.hw.module.util.UserPrefs;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Setup for the account tests: users made on the stand-in server, and a user stored as logged in. */
final class AccountFixture {

	private AccountFixture() {
	}

	static Context context() {
		// The same application object the screens built with Robolectric use, so preferences
		// written through it are the ones those screens read.
		return RuntimeEnvironment.getApplication();
	}

	/** Registers the mobile on the server, as the register screen does, and returns the user it sends back. */
	static JSONObject register(String mobile, String password) throws Exception {
		// The SMS must be requested first: register reads the code the server recorded for this
		// mobile, and before a request there is none, so smsCode would give null.
		post("/app/sendsms.do", "mobile", mobile);
		return post("/app/register.do", "userName", mobile, "mobile", mobile,
				"verifyCode", TestSupport.server().smsCode(mobile),
				"password", PasswordEncryptor.encrypt(password)).getJSONObject("result");
	}

	/** A new user, stored on the device as logged in; returns its uid. */
	static int loggedIn(String mobile, String password) throws Exception {
		JSONObject user = register(mobile, password);
		// Only uid, username and nickname are stored; avatar, contact phone and interest stay
		// unset on the device.
		UserPrefs.setUserId(context(), user.getInt("uid"));
		UserPrefs.setUsername(context(), mobile);
		UserPrefs.setNickname(context(), user.getString("nickName"));
		return user.getInt("uid");
	}

	/** A form POST to the stand-in server, for setup and checks the screens do not make. */
	static JSONObject post(String path, String... keysAndValues) throws Exception {
		// Called only for its effect; the return value is not needed.
		TestSupport.server();
		StringBuilder form = new StringBuilder();
		// Arguments go in key, value pairs, so an odd count fails on i + 1. Only values are
		// URL-encoded: ("mobile", "138 1") gives "mobile=138+1".
		for (int i = 0; i < keysAndValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
					.append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(UrlHelper.buildUrl(path)).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// setDoOutput(true) turns the request into a POST; the body is written before the answer
		// is read.
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws on a 4xx or 5xx status, so only answers with a JSON body reach the
		// parser.
		try (InputStream in = conn.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The HTTP status of a GET, such as a picture the server serves. */
	static int get(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Unlike getInputStream, getResponseCode returns 404 and other errors as numbers
			// instead of throwing.
			return conn.getResponseCode();
		} finally {
			conn.disconnect();
		}
	}

	/** Lays the screen out at phone size, so lists make their rows. */
	static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// A fixed 480 x 800 pixel size; without measure and layout the lists have no size and
		// their adapters make no rows.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}
}
