/*
 * Timed step of the banner. It advances currentPosition by one, wraps to 0 when the position
 * reaches the dot count, and moves the pager there with animation. It does nothing until setImages
 * has built the dots.
 */
package com.ralnetor.hw.view.widgets.imagecycleview;

final class AutoScrollTask implements Runnable {
    AutoScrollTask(ImageCycleView cycleView){
        this.cycleView=cycleView;
    }
    final ImageCycleView cycleView;

    public void run() {
        if (cycleView.dots != null) {
            cycleView.currentPosition=cycleView.currentPosition+1;//滚动指针后移
            // With 3 images the positions run 0, 1, 2 and then back to 0.
            if (cycleView.currentPosition == cycleView.dots.length) {//下标越界处理
                cycleView.currentPosition  = 0;
            }
            //滚动图片到指定位置
            cycleView.viewPager.setCurrentItem(cycleView.currentPosition);
        }
    }

};
