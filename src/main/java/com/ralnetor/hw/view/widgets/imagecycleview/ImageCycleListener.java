package com.ralnetor.hw.view.widgets.imagecycleview;

import android.widget.ImageView;

/**
 * Callbacks the carousel's owner supplies for image clicks and image loading.
 */
public interface ImageCycleListener {
    /**
     * 图片滚动点击监听
     *
     * @param position
     */
    void onImageClick(int position);

    /**
     * 加载图片资源
     *
     * @param imageURL
     * @param bindView
     */
    void loadImage(String imageURL, ImageView bindView);
}
