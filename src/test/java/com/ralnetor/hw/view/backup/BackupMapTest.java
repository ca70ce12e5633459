package com.ralnetor.hw.view.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.location.LocationManager;
import com.ralnetor.hw.view.information.InformationDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The route map of an open report and its share, opened from the trip report tab. */
@RunWith(RobolectricTestRunner.class)
public class BackupMapTest {

	/**
	 * Set only by openMap; tests that read it must call openMap first.
	 */
	private MapLineActivity map;

	@Before
	public void setUp() throws Exception {
		BackupFixture.setUp();
	}

	@After
	public void tearDown() {
		BackupFixture.tearDown();
	}

	/** Opens the route of a report with these places (lat, lng, address) from the tab. */
	private BackupFragment tabWithPlaces(String... places) throws Exception {
		BackupFixture.logIn();
		String reportId = BackupFixture.openReport("张家界");
		// Places come in triples of lat, lng, address. Creation times are now+i, with i stepping
		// by 3: three places get now, now+3 and now+6 ms, so later triples are strictly newer.
		for (int i = 0; i < places.length; i += 3) {
			BackupFixture.reportPlace(reportId, places[i], places[i + 1], places[i + 2], System.currentTimeMillis() + i);
		}
		BackupFragment tab = BackupFixture.openTab();
		// One list row per triple: 9 strings give 3 rows.
		TestSupport.idleUntil(() -> tab.locationAdapter.getCount() == places.length / 3);
		// Starts MapLineActivity only when the report has at least two places (see
		// routeNeedsTwoPlaces).
		tab.getView().findViewById(R.id.iv_checkroute).performClick();
		return tab;
	}

	private void openMap() throws Exception {
		// The fix is set before the map opens, so the map's own-location layer shows 29.3250,
		// 110.4300, as asserted below.
		BackupFixture.setFix(29.3250, 110.4300);
		BackupFragment tab = tabWithPlaces("29.3100", "110.4300", "武陵源", "29.3200", "110.4400", "金鞭溪",
				"29.3300", "110.4500", "天子山");
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(MapLineActivity.class.getName(), intent.getComponent().getClassName());
		map = BackupFixture.started(Robolectric.buildActivity(MapLineActivity.class, intent)).get();
		// Without this idle the own-location data may still be null when the assertions run.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device's fix comes a moment later
	}

	@Test
	public void routeMapShowsPlacesLineAndOwnPlaceAndTapShowsAddress() throws Exception {
		openMap();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
		List<Marker> markers = new ArrayList<Marker>();
		Polyline line = null;
		// Every overlay that is not a Marker is cast to Polyline. Any other overlay type throws
		// ClassCastException, and with several lines only the last is kept.
		for (Overlay overlay : baiduMap.getOverlays()) {
			if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			} else {
				line = (Polyline) overlay;
			}
		}
		// newest first from the tab: 天子山 is the first point (end icon), 武陵源 the last (start icon)
		assertEquals(3, markers.size());
		assertEquals(29.33, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(29.31, markers.get(2).getPosition().latitude, 1e-9);
		// Only the middle marker carries an index bundle; the start and end icons carry none, so
		// taps on them open nothing.
		assertNull(markers.get(0).getExtraInfo());
		assertEquals(1, markers.get(1).getExtraInfo().getInt("index"));
		assertEquals(3, line.getPoints().size());
		TestSupport.idleUntil(() -> baiduMap.getMyLocationData() != null);
		assertEquals(29.325, baiduMap.getMyLocationData().latitude, 1e-9);
		assertEquals(110.43, baiduMap.getMyLocationData().longitude, 1e-9);

		// Markers stand apart on the view only once zoom to fit has set the box they fill.
		MapView view = (MapView) map.findViewById(R.id.mapview);
		Point start = baiduMap.toScreenLocation(markers.get(2).getPosition());
		// The start marker has no index, so tapping it must leave no info window.
		tap(view, start);
		assertNull(baiduMap.getInfoWindow());
		tap(view, baiduMap.toScreenLocation(markers.get(1).getPosition()));
		assertEquals("金鞭溪", ((TextView) baiduMap.getInfoWindow().getView()).getText().toString());
	}

	@Test
	public void aClosedMapTakesNoMoreFixes() throws Exception {
		openMap();
		TestSupport.idleUntil(() -> map.shareTitle != null);
		// Closes the map before the fix arrives. The @After tearDown then finds the list empty.
		BackupFixture.tearDown();
		// Cleared so that a fix reaching the destroyed map would set it again and fail the
		// assertion.
		map.shareTitle = null;
		LocationManager.getInstance(BackupFixture.app()).requestLocation();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(map.shareTitle);
	}

	@Test
	public void routeNeedsTwoPlaces() throws Exception {
		BackupFragment tab = tabWithPlaces("29.3100", "110.4300", "武陵源");
		assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
		assertEquals(tab.getString(R.string.error_unqualified_trip), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsSnapshotWithTitleTextAndUrl() throws Exception {
		openMap();
		TestSupport.idleUntil(() -> map.shareTitle != null);
		map.findViewById(R.id.ib_share).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The loading dialog closing marks the end of the snapshot; the chooser is only started
		// after that.
		TestSupport.idleUntil(() -> !loading.isShowing());

		Intent chooser = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = map.getString(R.string.toast_text_str13);
		assertEquals(text + "\n" + map.shareUrl, send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(map.shareUrl.endsWith(".html"));
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("我在："));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The static shareText joins text and URL without the "\n" that EXTRA_TEXT has.
		assertEquals(text + map.shareUrl, InformationDetailsActivity.shareText);
	}

	private static void tap(View view, Point p) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point, 50 ms apart: well inside the long-press timeout, so the
		// map sees a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
	}
}
