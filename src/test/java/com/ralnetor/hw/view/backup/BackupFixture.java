package com.ralnetor.hw.view.backup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.v4.view.ViewPager;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.BangMainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** What the trip report tests share: a user, a device fix, the report tab. */
final class BackupFixture {

	private BackupFixture() {
	}

	/**
	 * Shared by every test in the JVM; tearDown must run after each test, or controllers from
	 * earlier tests pile up here and are closed late.
	 */
	private static final List<ActivityController<?>> STARTED = new ArrayList<ActivityController<?>>();

	/** Sets the activity up; tearDown closes it, so its receivers do not outlive the test. */
	static <T extends Activity> ActivityController<T> started(ActivityController<T> controller) {
		// Only controllers passed through here are closed by tearDown. One set up directly with
		// setup() stays open.
		STARTED.add(controller.setup());
		return controller;
	}

	static void tearDown() {
		for (ActivityController<?> controller : STARTED) {
			// Closed in lifecycle order: pause, then stop, then destroy. The list is cleared
			// afterwards, so a second tearDown in the same test does nothing.
			controller.pause().stop().destroy();
		}
		STARTED.clear();
	}

	/** Starts the server and forgets the location manager of an earlier test (it is an app-wide singleton). */
	static void setUp() throws Exception {
		TestSupport.server();
		// Both static fields are nulled so that the next getInstance builds a manager for this
		// test's application. Renaming either field makes getDeclaredField throw and every test
		// fail in setUp.
		for (String name : new String[] { "instance", "client" }) {
			Field field = com.ralnetor.hw.module.location.LocationManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Registers a new user on the server and logs it in as the app does (uid and login phone kept). */
	static String logIn() throws Exception {
		StubServer server = TestSupport.server();
		String mobile = TestSupport.newMobile();
		// sendsms must come first: register needs the code the server made for this mobile, read
		// back through smsCode.
		post("sendsms", "mobile", mobile);
		JSONObject user = post("register", "mobile", mobile, "verifyCode", server.smsCode(mobile),
				"password", "0a4ae15e6f029f45").getJSONObject("result");
		// The uid and the login phone are the only things stored, so the tabs treat the user as
		// logged in.
		UserPrefs.setUserId(app(), user.getInt("uid"));
		UserPrefs.setUsername(app(), mobile);
		return mobile;
	}

	/** The device's last known GPS fix, as Android's location service gives it. */
	static void setFix(double lat, double lng) {
		Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setAccuracy(20);
		// Stamped with the current time, so the fix is as new as the test.
		fix.setTime(System.currentTimeMillis());
		android.location.LocationManager manager =
				(android.location.LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		// This only sets what getLastKnownLocation returns. Call it before the screen or service
		// asks for a location.
		shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
	}

	/** The main screen, on the trip report tab. */
	static BackupFragment openTab() {
		// Goes through started() so tearDown closes the main screen and its receivers.
		BangMainActivity main = started(Robolectric.buildActivity(BangMainActivity.class)).get();
		((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
		// The pager is moved to item 1 before the search, so the report tab's fragment has been
		// made by the time it is looked for.
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof BackupFragment) {
				return (BackupFragment) f;
			}
		}
		throw new AssertionError("no trip report tab");
	}

	/** Opens a report on the server for the logged-in user (as from another device); returns its id. */
	static String openReport(String destination) throws Exception {
		JSONObject reply = post("report", "uid", "" + UserPrefs.getUserId(app()), "destination", destination,
				"contactPhone", "13900000009");
		return reply.getJSONObject("result").getString("reportId");
	}

	/** A place reported on the server to that report, at that time (ms). */
	static void reportPlace(String reportId, String lat, String lng, String address, long created) throws Exception {
		post("reportlocation", "uid", "" + UserPrefs.getUserId(app()), "reportId", reportId, "lat", lat, "lng", lng,
				"address", address, "created", "" + created, "msgType", "manual");
	}

	/** The logged-in user's open report as the server has it. */
	static JSONObject myReport() throws Exception {
		return post("myreport", "uid", "" + UserPrefs.getUserId(app())).getJSONObject("result");
	}

	/** A request straight to the stand-in server (what another device of the user would send). */
	static JSONObject post(String endpoint, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		// Fields come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		// Only values are URL-encoded, so names must be plain ASCII. No "&" goes before the first
		// pair.
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		// The base URL comes from the hw.server system property. If that is unset, the URL reads
		// "null/app/...", which has no protocol and throws MalformedURLException.
		HttpURLConnection http = (HttpURLConnection) new URL(
				System.getProperty("hw.server") + "/app/" + endpoint + ".do").openConnection();
		// Setting doOutput turns the request into a POST.
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = http.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws IOException on an HTTP error status, so a failing endpoint fails
		// the test instead of returning an error body.
		try (InputStream in = http.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
