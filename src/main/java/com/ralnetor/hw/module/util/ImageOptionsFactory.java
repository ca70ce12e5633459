package com.ralnetor.hw.module.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ralnetor.hw.R;

public final class ImageOptionsFactory {

    /**
     * 列表图片与头像的显示选项：加载中、空地址、失败都显示默认图，缓存到内存和磁盘
     */
    public static DisplayImageOptions createDisplayOptions() {
        // Each call builds a new options object. RGB_565 uses two bytes per pixel instead of four
        // and drops alpha. EXACTLY_STRETCHED may scale up to the target size. The fade-in lasts
        // 100 ms.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_default)
                .showImageForEmptyUri(R.drawable.image_default)
                .showImageOnFail(R.drawable.image_default)
                .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100)).build();
    }

}
