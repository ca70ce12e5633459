/*
 * Pauses the banner timer on every touch event except a finger lift, which re-arms the 3-second
 * delay. It returns false, so the pager still receives the touch and can be swiped.
 */
package com.ralnetor.hw.view.widgets.imagecycleview;

import android.view.MotionEvent;
import android.view.View;

 final class CycleTouchListener implements View.OnTouchListener {

     final ImageCycleView cycleView;
     CycleTouchListener(ImageCycleView view){
         cycleView=view;
     }
    ///触摸停止圆点暂停滚动
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://放开开启轮播
                cycleView.scheduleNext();
                break;
            default://触摸停止轮播
                cycleView.cancelScheduled();
                break;
        }
        return false;
    }
}
