/*
 * A started, unbound service that takes a location fix and reports it as an automatic position for
 * the current report. onCreate configures and starts one location client. Each onStartCommand
 * reloads the user id and report id from preferences and asks the client for a fix.
 * onReceiveLocation sends only fixes that have an address string to AppPresenter, stamped with the
 * current time and the source "auto". onDestroy stops the client.
 */
package com.ralnetor.hw.view.backup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;

public class BackUpService extends Service implements BDLocationListener {

    /** Fields **/

    public LocationClient locationClient = null;

    /**
     * userId, reportId and reporter are filled in onStartCommand rather than onCreate, so each
     * report uses the values read at the latest start. A report also needs a start command to have
     * run before a fix with an address arrives.
     */
    private int userId;

    private String reportId;

    private AppPresenter reporter;

    /** Lifecycle **/

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS on, coordinates in the gcj02 system, and a location
        // description requested. onReceiveLocation passes that description as the last report
        // argument.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(true);
        locationClient.setLocOption(option);

        locationClient.start();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.log("---------");
        userId = UserPrefs.getUserId(getApplicationContext());
        reportId = UserPrefs.getReportId(getApplicationContext());
        reporter = AppPresenter.getInstance();
        locationClient.requestLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        DebugLog.log("---------");
    }

    /** Methods **/

    @Override
    public void onReceiveLocation(BDLocation location) {
        String logMsg = "定位类型：" + location.getLocType();
        DebugLog.trace();

        String addr = location.getAddrStr();

        // A server error is only traced and a fix without an address is dropped, so only fixes
        // with a nonempty address are reported.
        int locType = location.getLocType();
        if (locType == BDLocation.TypeServerError) {
            logMsg = "服务端定位失败：" + System.currentTimeMillis();
            DebugLog.trace();
        } else if (addr == null || "".equals(addr)) {
            logMsg = "定位成功的时间(定位成功但没有地址)："
                    + System.currentTimeMillis();
            DebugLog.trace();
        } else {
            DebugLog.trace();
            // Longitude, latitude and the millisecond timestamp are converted to decimal strings
            // by concatenation, so a longitude of 116.4 is sent as "116.4".
            reporter.reportLocation(userId, reportId, location.getLongitude() + "", location.getLatitude() + "", System.currentTimeMillis() + "", "auto", location.getLocationDescribe());
        }
    }

}
