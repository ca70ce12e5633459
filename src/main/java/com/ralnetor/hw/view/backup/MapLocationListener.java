/*
 * Receives location fixes for a MapLineActivity and picks one of three branches. A server error
 * only writes a trace. A fix without an address restarts location through the activity's
 * locationTracker. A fix with an address sets the activity's shareTitle from the location
 * description and moves the map through mapHelper.
 */
package com.ralnetor.hw.view.backup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralnetor.hw.module.util.DebugLog;

final class MapLocationListener
    implements BDLocationListener
{

    final MapLineActivity activity;

    MapLocationListener(MapLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        (new StringBuilder("\u5B9A\u4F4D\u7C7B\u578B\uFF1A")).append(location.getLocType());
        DebugLog.trace();
        String address = location.getAddrStr();
        // A server error ends here: only a trace is written, with no retry or map update.
        if (location.getLocType() == BDLocation.TypeServerError)
        {
            (new StringBuilder("\u670D\u52A1\u7AEF\u5B9A\u4F4D\u5931\u8D25\uFF1A")).append(System.currentTimeMillis());
            DebugLog.trace();
        } else
        if (address == null || "".equals(address))
        {
            activity.locationTracker.startLocation();
            (new StringBuilder("\u5B9A\u4F4D\u6210\u529F\u7684\u65F6\u95F4(\u5B9A\u4F4D\u6210\u529F\u4F46\u6CA1\u6709\u5730\u5740)\uFF1A")).append(System.currentTimeMillis());
            DebugLog.trace();
        } else
        {
            DebugLog.trace();
            // shareTitle is updated before the map, and MapSnapshotCallback later passes this
            // value to showShare.
            activity.shareTitle = (new StringBuilder("\u6211\u5728\uFF1A")).append(location.getLocationDescribe()).toString();
            activity.mapHelper.updateLocation(location);
        }
    }
}
