package com.ralnetor.hw.view.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.view.BangWelcome;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Location without a screen: the alarm's BackUpService and the splash's LocationReceiver. */
@RunWith(RobolectricTestRunner.class)
public class BackupTrackingTest {

	@Before
	public void setUp() throws Exception {
		BackupFixture.setUp();
	}

	@After
	public void tearDown() {
		BackupFixture.tearDown();
	}

	@Test
	public void alarmStartsServiceThatReportsTheFix() throws Exception {
		BackupFixture.logIn();
		BackupFixture.openReport("敦煌");
		BackupFixture.setFix(40.1420, 94.6620);
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> view.findViewById(R.id.rl_timeoutlayout).getVisibility() == View.VISIBLE);
		AlarmManager alarms = (AlarmManager) tab.getActivity().getSystemService(Context.ALARM_SERVICE);
		// The alarm is not fired by the test, so the intent saved in its PendingIntent is used to
		// start the service by hand.
		Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();

		// the host creates the service, then starts it; the device's fix comes a moment later
		Robolectric.buildService(BackUpService.class, fired).create().startCommand(0, 1);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// post throws checked exceptions, which the lambda cannot; they are wrapped so a server
		// error fails the test.
		TestSupport.idleUntil(() -> {
			try {
				return BackupFixture.myReport().getJSONArray("locations").length() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		JSONArray places = BackupFixture.myReport().getJSONArray("locations");
		// The server gives lat and lng back as numbers, compared here against the fix set above.
		assertEquals(40.142, places.getJSONObject(0).getDouble("lat"), 1e-6);
		assertEquals(94.662, places.getJSONObject(0).getDouble("lng"), 1e-6);
		// no screen shows it: the tab's list is as it was
		assertEquals(0, tab.locationAdapter.getCount());
	}

	@Test
	public void splashStartsLocationAndStoresTheFix() {
		BackupFixture.setFix(31.2304, 121.4737);
		// No user is logged in here; the splash stores the fix whether or not anyone is.
		BackupFixture.started(Robolectric.buildActivity(BangWelcome.class));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		SharedPreferences prefs = BackupFixture.app().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// The fix is kept as strings under "lat" and "lon". The "0" default makes a missing value
		// fail the comparison instead of throwing.
		assertEquals(31.2304, Double.parseDouble(prefs.getString("lat", "0")), 1e-9);
		assertEquals(121.4737, Double.parseDouble(prefs.getString("lon", "0")), 1e-9);
	}
}
