/*
 * Supplies share content for a MapLineActivity share, holding the bitmap it was given at
 * construction.
 */
package com.ralnetor.hw.view.backup;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

final class MapShareCustomizer
    implements ShareContentCustomizeCallback
{

    final MapLineActivity activity;
    private final Bitmap bitmap;

    MapShareCustomizer(MapLineActivity activity, Bitmap bitmap)
    {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onShare(Platform platform, Platform.ShareParams shareParams)
    {
        System.out.println(platform.getName().toString());
        // Every platform name, including "Wechat", "WechatMoments" and the empty name, ends with
        // this same bitmap set as image data. The name is also printed to standard output.
        if ("WechatMoments".equals(platform.getName()) || "Wechat".equals(platform.getName()) || "".equals(platform.getName()))
            shareParams.setImageData(bitmap);
        else
            shareParams.setImageData(bitmap);
    }
}
