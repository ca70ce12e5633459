package com.ralnetor.hw.view.backup;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;

/**
 * Runs when the map snapshot is ready: closes the progress dialog and opens sharing with the
 * image.
 */
final class MapSnapshotCallback
    implements BaiduMap.SnapshotReadyCallback
{

    final MapLineActivity activity;

    MapSnapshotCallback(MapLineActivity maplineactivity)
    {
        activity = maplineactivity;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap)
    {
        activity.progressDialog.dismiss();
        String s = activity.getResources().getString(2131230827);
        activity.showShare(activity.shareTitle, s, activity.shareUrl, bitmap);
    }
}
