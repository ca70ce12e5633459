package com.ralnetor.hw.view.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.model.LocationDto;
import com.ralnetor.hw.view.account.LoginActivity;
import com.ralnetor.hw.view.information.InformationDetailsActivity;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The trip report tab (报备), each job from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackupReportTest {

	@Before
	public void setUp() throws Exception {
		BackupFixture.setUp();
	}

	@After
	public void tearDown() {
		BackupFixture.tearDown();
		// Passing null restores the JVM's own zone after the test that switches to Asia/Shanghai.
		// Without it, later tests in the same JVM format dates in the wrong zone.
		TimeZone.setDefault(null);
	}

	@Test
	public void loggedOutTabOffersLogin() {
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		assertEquals(View.VISIBLE, view.findViewById(R.id.layout_unlogin).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.layout_report).getVisibility());
		view.findViewById(R.id.tv_login).performClick();
		Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void fileReportStartsTracking() throws Exception {
		String loginPhone = BackupFixture.logIn();
		BackupFixture.setFix(30.1318, 118.1648);
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		// myreport.do answers -2 for a user with no open report: the empty form shows
		TestSupport.idleUntil(() -> view.findViewById(R.id.layout_report).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view.findViewById(R.id.rl_timeoutlayout).getVisibility());

		((EditText) view.findViewById(R.id.et_intro)).setText("黄山");
		// Opens the start-time wheels.
		view.findViewById(R.id.tv_start_time).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.month)).setValue(2);
		((NumberPicker) dialog.findViewById(R.id.day)).setValue(30);
		// February 30 does not exist. The dialog refuses it with warn_user_empty_time and stays
		// open.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertEquals(tab.getString(R.string.warn_user_empty_time), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		((NumberPicker) dialog.findViewById(R.id.day)).setValue(1);
		((NumberPicker) dialog.findViewById(R.id.hour)).setValue(8);
		// Day 1 at 08:00 is accepted. The year is whatever the wheels opened at, so only the
		// suffix "-02-01 08:00" is checked.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertFalse(dialog.isShowing());
		String start = ((TextView) view.findViewById(R.id.tv_start_time)).getText().toString();
		assertTrue(start, start.endsWith("-02-01 08:00"));

		// the end wheels open at the start time
		view.findViewById(R.id.tv_end_time).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// The end wheels open on the start's day (1), not on today.
		assertEquals(1, ((NumberPicker) dialog.findViewById(R.id.day)).getValue());
		((NumberPicker) dialog.findViewById(R.id.day)).setValue(3);
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		// Only the day changes: "…-01 08:00" becomes "…-03 08:00".
		assertEquals(start.replace("-01 08", "-03 08"), ((TextView) view.findViewById(R.id.tv_end_time)).getText().toString());

		view.findViewById(R.id.tv_date).performClick();
		PopupWindow popup = shadowOf(tab.getActivity().getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.button283).performClick();
		assertEquals("户外探险", ((TextView) view.findViewById(R.id.tv_date)).getText().toString());
		assertFalse(popup.isShowing());

		EditText phone = (EditText) view.findViewById(R.id.et_phone_number);
		phone.setText(loginPhone);
		// The contact phone may not be the account's own login phone; this is refused before any
		// request goes out.
		view.findViewById(R.id.btn_report).performClick();
		assertEquals(tab.getString(R.string.warn_report_phone_is_account_phone), ShadowToast.getTextOfLatestToast());
		phone.setText("13900000001");
		view.findViewById(R.id.btn_report).performClick();

		TestSupport.idleUntil(() -> "黄山".equals(((TextView) view.findViewById(R.id.tv_destination)).getText().toString()));
		assertEquals(View.GONE, view.findViewById(R.id.layout_report).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.rl_timeoutlayout).getVisibility());
		// An id stored after filing is what later screens and the service use to find the open
		// report.
		assertNotEquals("", UserPrefs.getReportId(tab.getActivity()));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) tab.getActivity()
				.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// 420000 ms is a 7-minute repeat, and the alarm starts BackUpService.
		assertEquals(420000L, alarm.interval);
		assertEquals(BackUpService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void resumeShowsOpenReportNewestFirstAndSchedulesService() throws Exception {
		BackupFixture.logIn();
		String reportId = BackupFixture.openReport("九寨沟");
		// the device is in Beijing time: 23:30 and 00:30 are two days there (one day in UTC)
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		// Called after setDefault, so the calendar is in Beijing time. set() leaves the
		// milliseconds at the current value, which does not move any of the three times across a
		// day.
		Calendar late = Calendar.getInstance();
		late.set(2026, Calendar.MARCH, 1, 23, 30, 0);
		// Times in Beijing time: 23:30 on 1 March, then 00:30 and 00:31 on 2 March (late + 3600000
		// and + 3660000 ms). In UTC all three fall on 1 March.
		BackupFixture.reportPlace(reportId, "33.2600", "103.9180", "诺日朗瀑布", late.getTimeInMillis());
		BackupFixture.reportPlace(reportId, "33.2500", "103.9100", "五花海", late.getTimeInMillis() + 3600000);
		BackupFixture.reportPlace(reportId, "33.2000", "103.9000", "长海", late.getTimeInMillis() + 3660000);
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> view.findViewById(R.id.rl_timeoutlayout).getVisibility() == View.VISIBLE);

		assertEquals("九寨沟", ((TextView) view.findViewById(R.id.tv_destination)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.layout_report).getVisibility());
		assertEquals(3, tab.locationAdapter.getCount());
		// Newest first: 长海 (00:31) at index 0, 五花海 (00:30) at 1, 诺日朗瀑布 (23:30 the day before) at
		// 2.
		assertEquals("长海", ((LocationDto) tab.locationAdapter.getItem(0)).getAddress());
		// a date heads the first place of each day only
		ListView list = (ListView) view.findViewById(R.id.list);
		// Rows 0 and 2 start a day (2 March and 1 March); row 1 shares row 0's day, so it has no
		// header.
		int[] headers = { View.VISIBLE, View.GONE, View.VISIBLE };
		for (int i = 0; i < 3; i++) {
			assertEquals(headers[i], tab.locationAdapter.getView(i, null, list)
					.findViewById(R.id.locationlist_item_dateheader).getVisibility());
		}
		// The share URL is built from the open report's id.
		assertTrue(tab.shareUrl, tab.shareUrl.endsWith("/report/" + reportId + ".html"));
		assertEquals(reportId, UserPrefs.getReportId(tab.getActivity()));
		assertEquals(420000L, shadowOf((AlarmManager) tab.getActivity().getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().interval);
	}

	@Test
	public void reportPlaceNowPutsTheFixOnTop() throws Exception {
		BackupFixture.logIn();
		String reportId = BackupFixture.openReport("西安");
		// One minute in the past, so the fix reported now is newer and lands at index 0.
		BackupFixture.reportPlace(reportId, "34.2600", "108.9400", "钟楼", System.currentTimeMillis() - 60000);
		BackupFixture.setFix(34.2200, 108.9500);
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> tab.locationAdapter.getCount() == 1);

		// Reports the device's current fix to the open report at once, without waiting for the
		// alarm.
		view.findViewById(R.id.btn_start).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device's fix comes a moment later
		TestSupport.idleUntil(() -> tab.locationAdapter.getCount() == 2);
		LocationDto top = (LocationDto) tab.locationAdapter.getItem(0);
		assertEquals(34.22, Double.parseDouble(top.getLat()), 1e-6);
		assertEquals(108.95, Double.parseDouble(top.getLng()), 1e-6);
		assertFalse(top.getAddress().isEmpty());
		// The server holds both places, the earlier one and the new fix.
		assertEquals(2, BackupFixture.myReport().getJSONArray("locations").length());
	}

	@Test
	public void finishAndCancelCloseTheReportAndShowTheForm() throws Exception {
		BackupFixture.logIn();
		BackupFixture.openReport("三亚");
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		AlarmManager alarms = (AlarmManager) tab.getActivity().getSystemService(Context.ALARM_SERVICE);
		TestSupport.idleUntil(() -> view.findViewById(R.id.rl_timeoutlayout).getVisibility() == View.VISIBLE);
		// Finishing clears the stored id, cancels the alarm and closes the report on the server.
		view.findViewById(R.id.btn_finish).performClick();
		TestSupport.idleUntil(() -> view.findViewById(R.id.layout_report).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view.findViewById(R.id.rl_timeoutlayout).getVisibility());
		assertEquals("", UserPrefs.getReportId(tab.getActivity()));
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		// The server answers -2 once no report is open.
		assertEquals(-2, BackupFixture.post("myreport", "uid", "" + tab.userId).getInt("status"));

		// A second report is opened so the continue button can be tried. The first main screen
		// stays open until tearDown.
		BackupFixture.openReport("厦门鼓浪屿");
		BackupFragment again = BackupFixture.openTab();
		View againView = again.getView();
		TestSupport.idleUntil(() -> againView.findViewById(R.id.rl_timeoutlayout).getVisibility() == View.VISIBLE);
		// This button closes the report exactly as finish does.
		againView.findViewById(R.id.btn_moment_continue).performClick();
		TestSupport.idleUntil(() -> againView.findViewById(R.id.layout_report).getVisibility() == View.VISIBLE);
		assertEquals("", UserPrefs.getReportId(again.getActivity()));
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		assertEquals(-2, BackupFixture.post("myreport", "uid", "" + again.userId).getInt("status"));
	}

	@Test
	public void destinationButtonOpensDestinationArticle() throws Exception {
		BackupFixture.logIn();
		BackupFixture.openReport("黄山");
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> view.findViewById(R.id.rl_timeoutlayout).getVisibility() == View.VISIBLE);
		view.findViewById(R.id.iv_checkdate).performClick();
		Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(InformationDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(401, next.getIntExtra("newsid", 0));
	}

	@Test
	public void formRefusesMissingTitleAndBadPhone() throws Exception {
		BackupFixture.logIn();
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> view.findViewById(R.id.layout_report).getVisibility() == View.VISIBLE);
		// Checks run in order: title, then phone present, then phone format. Each click shows only
		// the first that fails.
		view.findViewById(R.id.btn_report).performClick();
		assertEquals(tab.getString(R.string.hint_input_trip_needs_title), ShadowToast.getTextOfLatestToast());
		((EditText) view.findViewById(R.id.et_intro)).setText("敦煌");
		view.findViewById(R.id.btn_report).performClick();
		assertEquals(tab.getString(R.string.warn_user_empty_phone), ShadowToast.getTextOfLatestToast());
		((EditText) view.findViewById(R.id.et_phone_number)).setText("2390000000");
		view.findViewById(R.id.btn_report).performClick();
		assertEquals(tab.getString(R.string.warn_validate_phone), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view.findViewById(R.id.layout_report).getVisibility());
	}

	@Test
	public void refusedReportShowsServerMessageAndKeepsForm() throws Exception {
		BackupFixture.logIn();
		BackupFragment tab = BackupFixture.openTab();
		View view = tab.getView();
		TestSupport.idleUntil(() -> view.findViewById(R.id.layout_report).getVisibility() == View.VISIBLE);
		// meanwhile the user's other device opened a report
		BackupFixture.openReport("乌镇");
		((EditText) view.findViewById(R.id.et_intro)).setText("宏村");
		((EditText) view.findViewById(R.id.et_phone_number)).setText("13900000002");
		// The server refuses a second open report; its message is shown as the toast, and no id is
		// stored.
		view.findViewById(R.id.btn_report).performClick();
		TestSupport.idleUntil(() -> "您还有未结束的报备".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, view.findViewById(R.id.layout_report).getVisibility());
		assertEquals("", UserPrefs.getReportId(tab.getActivity()));
	}
}
