/*
 * Screen for creating and following a trip report with location tracking. In onResume, the stored
 * user id and report id decide which view is shown: a login prompt, a report form, or a tracking
 * panel listing reported locations. Clicks call AppPresenter to submit, finish or cancel a report,
 * or to load the user's reports. The server's answers come back as local broadcasts to receivers
 * registered in onResume and removed in onPause; these update shared fields such as locations,
 * routeInfo and reportState. The fragment also listens to the shared location manager and, after
 * the start button, reports one manual fix.
 */
package com.ralnetor.hw.view.backup;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.location.LocationManager;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.InputValidator;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.adapter.LocationAdapter;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.model.LocationDto;
import com.ralnetor.hw.presenter.model.LocationListDto;
import com.ralnetor.hw.view.account.LoginActivity;
import com.ralnetor.hw.view.base.BaseFragment;
import com.ralnetor.hw.view.information.InformationDetailsActivity;
import com.ralnetor.hw.view.widgets.ActionCallback;
import com.ralnetor.hw.view.widgets.ActionPopupWindow;
import com.ralnetor.hw.view.widgets.DialogBuilder;
import com.ralnetor.hw.view.widgets.wheel.WheelDateModel;
import com.ralnetor.hw.view.widgets.wheel.WheelDatePicker;

import java.util.ArrayList;
import java.util.Calendar;

public class BackupFragment extends BaseFragment
        implements View.OnClickListener, BDLocationListener, ActionCallback {

    /**
     * Package-private fields like these are read and written directly by the receivers and
     * listeners in this package.
     */
    TextView startDateText;
    TextView endDateText;
    private EditText phoneInput;
    private Button submitButton;
    private EditText titleInput;
    private TextView dateText;
    private ListView locationListView;
    TextView destinationText;

    private ActionPopupWindow datePopup;
    private Calendar calendar;
    /**
     * Refilled from the current time each time a picker opens. Only the start picker is seeded
     * from them, with year, month, day and hour.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    private int pickerHour;
    private int pickerMinute;
    WheelDatePicker datePicker;
    private View dialogView;

    LinearLayout reportPanel;
    RelativeLayout trackingPanel;
    private RelativeLayout loginPanel;
    private TextView loginText;
    private LinearLayout newsPanel;
    private LinearLayout routePanel;

    private Button startButton;
    private Button finishButton;
    private Button cancelButton;

    Activity activity;
    int userId;
    String reportId;
    PendingIntent servicePendingIntent;
    AlarmManager alarmManager;
    AppPresenter locationReporter;
    LocationManager locationTracker;

    /**
     * showDestination reads the destination and article id from this object, so it must be set
     * before that call.
     */
    LocationListDto routeInfo;

    LocationAdapter locationAdapter;

    /**
     * Zero means no linked article. The news panel click does nothing until showDestination stores
     * a nonzero id.
     */
    private int newsId;
    String shareTitle;
    String shareUrl;

    /**
     * Kept newest first, because LocationReportReceiver inserts each reported location at index 0.
     * The adapter is built from this list, and the receivers call notifyDataSetChanged after
     * changing it.
     */
    ArrayList<LocationDto> locations = new ArrayList<LocationDto>();
    private BackupInfoReceiver reportInfoReceiver;
    private BackupReportReceiver myReportReceiver;
    private BackupFinishReceiver reportFinishReceiver;
    private BackupCancelReceiver reportCancelReceiver;
    private LocationReportReceiver locationInfoReceiver;
    // 0: idle, 1: a manual location report is pending, 2: the manual report was sent
    int reportState = 0;

    /** Fragment Lifecycles **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("backup--oncreate");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        DebugLog.log("backup--onattach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        DebugLog.log("---------------------" + isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().post(new NoOpRunnable(this));
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("backup--oncreateview");
        View view = inflater.inflate(R.layout.fragment_backup, container, false);

        startDateText = (TextView) view.findViewById(R.id.tv_start_time);
        endDateText = (TextView) view.findViewById(R.id.tv_end_time);
        submitButton = (Button) view.findViewById(R.id.btn_report);

        titleInput = (EditText) view.findViewById(R.id.et_intro);
        dateText = (TextView) view.findViewById(R.id.tv_date);
        phoneInput = (EditText) view.findViewById(R.id.et_phone_number);

        reportPanel = (LinearLayout) view.findViewById(R.id.layout_report);
        trackingPanel = (RelativeLayout) view.findViewById(R.id.rl_timeoutlayout);
        loginPanel = (RelativeLayout) view.findViewById(R.id.layout_unlogin);
        loginText = (TextView) view.findViewById(R.id.tv_login);
        newsPanel = (LinearLayout) view.findViewById(R.id.iv_checkdate);
        routePanel = (LinearLayout) view.findViewById(R.id.iv_checkroute);
        destinationText = (TextView) view.findViewById(R.id.tv_destination);
        locationListView = (ListView) view.findViewById(R.id.list);

        // The fragment is passed as the popup's callback. onSelected writes the picked date into
        // dateText.
        datePopup = new ActionPopupWindow(activity, this);
        datePopup.setOnDismissListener(new BackupDismissListener(this));

        startButton = (Button) view.findViewById(R.id.btn_start);
        finishButton = (Button) view.findViewById(R.id.btn_finish);
        cancelButton = (Button) view.findViewById(R.id.btn_moment_continue);

        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        newsPanel.setOnClickListener(this);
        routePanel.setOnClickListener(this);
        startButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        locationReporter = AppPresenter.getInstance();
        // This is the app's own singleton from its location module, not the platform
        // LocationManager.
        locationTracker = LocationManager.getInstance(activity);
        // Registered with the shared location manager while the view exists.
        locationTracker.registerListener(this);

        locationAdapter = new LocationAdapter(activity, locations);
        locationListView.setAdapter(locationAdapter);

        return view;
    }

    @Override public void onResume() {
        super.onResume();

        // Receivers are recreated and registered on every resume and unregistered in onPause, so
        // broadcasts sent while the fragment is paused are not handled.
        reportInfoReceiver = new BackupInfoReceiver(this);
        IntentFilter reportInfoIntentFilter =
                new IntentFilter("ACTION_BACK_UP_REPORT_INFO_RESULT");
        LocalBroadcasts.register(reportInfoReceiver, reportInfoIntentFilter);

        myReportReceiver = new BackupReportReceiver(this);
        IntentFilter myReportIntentFilter =
                new IntentFilter("ACTION_BACK_UP_MY_REPORT_INFO_RESULT");
        LocalBroadcasts.register(myReportReceiver, myReportIntentFilter);

        reportFinishReceiver = new BackupFinishReceiver(this);
        IntentFilter reportFinishIntentFilter =
                new IntentFilter("ACTION_BACK_UP_REPORT_FINISH_RESULT");
        LocalBroadcasts.register(reportFinishReceiver, reportFinishIntentFilter);

        reportCancelReceiver = new BackupCancelReceiver(this);
        IntentFilter reportCancelIntentFilter =
                new IntentFilter("ACTION_BACK_UP_REPORT_CANCEL_RESULT");
        LocalBroadcasts.register(reportCancelReceiver, reportCancelIntentFilter);

        locationInfoReceiver = new LocationReportReceiver(this);
        IntentFilter locationInfoIntentFilter =
                new IntentFilter("ACTION_BACK_UP_REPORT_LOCATION_INFO_RESULT");
        LocalBroadcasts.register(locationInfoReceiver, locationInfoIntentFilter);

        // Read again on every resume so that a login or a new report made elsewhere is picked up.
        // A userId of 0 means nobody is logged in; it shows only the login panel and sends no
        // request.
        userId = UserPrefs.getUserId(activity);
        reportId = UserPrefs.getReportId(activity);

        String phone = UserPrefs.getContactPhone(activity);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }

        if (0 == userId) {
            reportPanel.setVisibility(View.GONE);
            trackingPanel.setVisibility(View.GONE);
            loginPanel.setVisibility(View.VISIBLE);
        } else {
            loginPanel.setVisibility(View.GONE);

            // With a report id the tracking panel is shown, and if locations are already loaded the
            // reload below is skipped.
            if (!reportId.isEmpty()) {
                reportPanel.setVisibility(View.GONE);
                trackingPanel.setVisibility(View.VISIBLE);
                if (null != locations && locations.size() > 0) {
                    return;
                }
            }

            // Each time the fragment is resumed, the user's reports are requested from the server.
            locationReporter.loadMyReports(userId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Must mirror onResume: each of the five receivers created there is unregistered here.
        LocalBroadcasts.unregister(reportInfoReceiver);
        LocalBroadcasts.unregister(myReportReceiver);
        LocalBroadcasts.unregister(reportFinishReceiver);
        LocalBroadcasts.unregister(reportCancelReceiver);
        LocalBroadcasts.unregister(locationInfoReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerListener in onCreateView, so location callbacks stop once the views
        // are gone.
        locationTracker.unregisterListener(this);
    }

    /** Event Handling **/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // Start date
                showDatePicker(1);
                break;
            case R.id.tv_end_time:
                // End date
                showDatePicker(2);
                break;
            case R.id.tv_date:
                // Report date
                setWindowAlpha(0.5F);
                // Dims the whole window to half opacity before showing the popup;
                // BackupDismissListener restores it.
                datePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_report:
                // Submit report
                String startDate = this.startDateText.getText().toString();
                String endDate = this.endDateText.getText().toString();
                String titleText = titleInput.getText().toString().trim();
                String phone = phoneInput.getText().toString().trim();
                String reportDate = this.dateText.getText().toString();

                // Checks run in order and stop at the first failure: empty title, empty phone,
                // invalid phone format, then a phone equal to the logged-in username, which is
                // rejected. The start, end and report dates are sent as displayed, without checks.
                if (TextUtils.isEmpty(titleText)) {
                    Toast.makeText(activity, R.string.hint_input_trip_needs_title, Toast.LENGTH_LONG).show();
                } else if (null == phone || "".equals(phone)) {
                    Toast.makeText(activity, R.string.warn_user_empty_phone, Toast.LENGTH_LONG).show();
                } else if (!InputValidator.isValidPhone(phone)) {
                    Toast.makeText(activity, R.string.warn_validate_phone, Toast.LENGTH_LONG).show();
                } else {
                    if (phone.equals(UserPrefs.getUsername(activity))) {
                        Toast.makeText(activity, R.string.warn_report_phone_is_account_phone, Toast.LENGTH_LONG).show();
                    } else {
                        // The server's answer arrives later as a local broadcast, handled by one
                        // of the receivers registered in onResume.
                        locationReporter.submitReport(userId, startDate, endDate, titleText, phone, reportDate);
                    }
                }
                break;
            case R.id.iv_checkdate:
                // News
                if (newsId != 0) {
                    activity.startActivity(new Intent().setClass(activity,
                            InformationDetailsActivity.class).putExtra("newsid", newsId));
                }
                break;
            case R.id.iv_checkroute:
                // Route
                if (null != locations && locations.size() >= 2) {
                    activity.startActivity(new Intent().setClass(activity,
                            MapLineActivity.class)
                                    .putExtra("map", locations)
                                    .putExtra("share_title", shareTitle)
                                    .putExtra("share_url", shareUrl));
                } else {
                    Toast.makeText(activity, R.string.error_unqualified_trip, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_finish:
                // Finish report
                locationReporter.finishReport(userId, reportId);
                break;
            case R.id.btn_start:
                // Marks a manual report as pending before requesting a fix. onReceiveLocation
                // sends the next fix that has an address and then sets the state to 2.
                reportState = 1;
                locationTracker.requestLocation();
                break;
            case R.id.btn_moment_continue:
                // Cancel report
                locationReporter.cancelReport(userId, reportId);
                break;
            case R.id.tv_login:
                activity.startActivity(new Intent().setClass(activity, LoginActivity.class));
                break;
        }
    }

    /**
     * Type 1 opens the start picker, seeded with the current year, month, day and hour. Any other
     * type opens the end picker, seeded with the wheel's last selection, which is read through
     * static getters shared by all picker instances.
     */
    private void showDatePicker(int type) {
        calendar = Calendar.getInstance();
        // Get current date info.
        pickerYear  = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay   = calendar.get(Calendar.DAY_OF_MONTH);
        pickerHour  = calendar.get(Calendar.HOUR_OF_DAY);
        pickerMinute = calendar.get(Calendar.MINUTE);

        // A fresh layout and picker are built on each call. The picker is kept in datePicker so
        // DateDialogClickListener can read the chosen time from it.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.wheelpicker, null);

        WheelDateModel wheelDateModel = new WheelDateModel(activity);
        datePicker = new WheelDatePicker(dialogView);
        datePicker.screenHeight = wheelDateModel.getScreenHeight();

        DialogBuilder builder = new DialogBuilder(getActivity());

        if (type == 1) {
            datePicker.setDate(pickerYear, pickerMonth, pickerDay, pickerHour);
            builder.setTitle(R.string.tv_start_time);
        } else {
            datePicker.setDate(WheelDatePicker.getSelectedYear(), WheelDatePicker.getSelectedMonth(),
                    WheelDatePicker.getSelectedDay(), WheelDatePicker.getSelectedHour());
            builder.setTitle(R.string.tv_end_time);
        }

        builder.setContentView(dialogView);
        // The positive button validates and stores the chosen time; the negative button only
        // dismisses the dialog.
        builder.setPositiveButton(new DateDialogClickListener(this, type));
        builder.setNegativeButton(new DialogDismissListener(this));
        builder.create().show();
    }

    /**
     * Changes the alpha of the host activity's whole window: 0.5 dims it behind the date popup,
     * and 1.0 restores it.
     */
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public final void onSelected(String date) {
        dateText.setText(date);
    }

    /**
     * Sets the same pending state as the start button, so the next location with an address is
     * sent as a manual report.
     */
    void markManualReportPending() {
        reportState = 1;
    }

    /**
     * routeInfo must be non-null here. The article id stored here enables the news panel click.
     */
    void showDestination() {
        destinationText.setText(routeInfo.getDestination());
        newsId = routeInfo.getArticleId();
    }

    // Starts BackUpService now and then every seven minutes.
    void scheduleBackUpService() {
        Intent intent = new Intent(activity, BackUpService.class);
        // Request code 0 with no flags yields the same PendingIntent on repeated calls, so
        // scheduling again replaces the earlier alarm instead of adding a second one.
        servicePendingIntent = PendingIntent.getService(activity, 0, intent, 0);
        alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; the first start is due at once.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 420000L, servicePendingIntent);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String logMsg = "定位类型：" + location.getLocType();
        DebugLog.trace();

        String addr = location.getAddrStr();

        int locType = location.getLocType();
        if (locType == BDLocation.TypeServerError) {
            logMsg = "服务端定位失败：" + System.currentTimeMillis();
            // A server-side failure is only traced, and no new request is made, unlike the
            // no-address case below.
            DebugLog.trace();
        } else if (addr == null || "".equals(addr)) {
            // Unlike BackUpService, a fix without an address triggers another request, so the
            // fragment keeps asking until it gets an address.
            locationTracker.requestLocation();
            logMsg = "定位成功的时间(定位成功但没有地址)："
                    + System.currentTimeMillis();
            DebugLog.trace();
        } else {
            DebugLog.trace();
            // Only state 1 reports, with the source "manual", and it then moves to 2. Later fixes
            // are not reported until the state is set to 1 again.
            if (reportState == 1) {
                locationReporter.reportLocation(userId, reportId, location.getLongitude() + "", location.getLatitude() + "", System.currentTimeMillis() + "", "manual", location.getLocationDescribe());
                reportState = 2;
            }
            // Every fix with an address is stored as the last known latitude and longitude,
            // whether or not it was reported.
            UserPrefs.setLatitude(activity, location.getLatitude() + "");
            UserPrefs.setLongitude(activity, location.getLongitude() + "");
        }
    }

}
