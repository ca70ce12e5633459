/*
 * Page listener installed on the banner pager. It restarts the 3-second timer each time scrolling
 * settles to idle. On a selection, it records the new position and repaints the dots so that only
 * that one shows the focus drawable.
 */
package com.ralnetor.hw.view.widgets.imagecycleview;

import android.support.v4.view.ViewPager;

import com.ralnetor.hw.R;

final class CyclePageChangeListener implements ViewPager.OnPageChangeListener {

     final ImageCycleView cycleView;
     CyclePageChangeListener(ImageCycleView view){
         cycleView=view;
     }

    ///图片滚动事件
    public final void onPageScrollStateChanged(int state) {
        // Auto-scroll resumes once each swipe or timed scroll settles.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            cycleView.scheduleNext();
        }
    }
    ///滚动图片事件
    public final void onPageScrolled(int index, float offsetRatio,
                                       int offsetPixels) {

    }
    ///页面选择响应函数
    public final void onPageSelected(int position) {
        cycleView.currentPosition =position;
        // dots needs at least position + 1 entries; setImages sizes it to the URL count, which is
        // also the adapter's page count.
        cycleView.dots[position].setBackgroundResource(R.drawable.banner_dian_focus);
        for (int i = 0; i < cycleView.dots.length; i++) {
            if (position != i) {
                cycleView.dots[i].setBackgroundResource(R.drawable.banner_dian_blur);
            }
        }
    }
}
