/*
 * When the map snapshot bitmap is ready, it dismisses the activity's progress dialog and passes
 * the bitmap to showShare, together with shareTitle, a string resource and shareUrl.
 */
package com.ralnetor.hw.view.backup;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;
import com.ralnetor.hw.R;

final class MapSnapshotCallback
    implements BaiduMap.SnapshotReadyCallback
{

    final MapLineActivity activity;

    MapSnapshotCallback(MapLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap)
    {
        activity.progressDialog.dismiss();
        String text = activity.getResources().getString(R.string.toast_text_str13);
        activity.showShare(activity.shareTitle, text, activity.shareUrl, bitmap);
    }
}
