/*
 * Handles each fix from the shared client by clearing the manager's locating flag, then logging a
 * server error, asking the client again when a fix has no address, or otherwise storing the
 * latitude and longitude in user preferences.
 */
package com.ralnetor.hw.module.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

/** 重载百度SDK的百度地图定位监听器 */
public final class LocationReceiver implements BDLocationListener {

    final LocationManager owner;

    public LocationReceiver(LocationManager locationManager) {
        this.owner = locationManager;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {

        String message = "定位类型：" + location.getLocType();
        DebugLog.trace();

        String addr = location.getAddrStr();

        // Cleared on every callback, whatever the result.
        owner.locating = false;

        if (location.getLocType() == BDLocation.TypeServerError) {
            message = "服务端定位失败：" + System.currentTimeMillis();
            DebugLog.trace();
        } else if (addr == null || "".equals(addr)) {
            // 有定位结果但没有地址时重新请求
            LocationManager.client.requestLocation();
            message = "定位成功的时间(定位成功但没有地址)："
                    + System.currentTimeMillis();
            DebugLog.trace();
        } else {
            DebugLog.trace();
            // The values are stored as strings built by appending an empty string, using the
            // context last passed to LocationManager.getInstance.
            UserPrefs.setLatitude(LocationManager.context, location.getLatitude() + "");
            UserPrefs.setLongitude(LocationManager.context, location.getLongitude() + "");
        }
    }
}
