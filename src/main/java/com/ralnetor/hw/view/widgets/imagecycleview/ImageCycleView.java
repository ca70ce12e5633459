/*
 * Banner view that shows a ViewPager of images with a row of dots and advances one page every 3
 * seconds. The two-argument constructor inflates the layout and attaches CyclePageChangeListener
 * and CycleTouchListener to the pager. setImages then builds one dot per URL and a
 * CyclePagerAdapter. All timing goes through one Handler and one AutoScrollTask, and scheduleNext
 * cancels before it posts, so at most one step is pending at a time.
 */
package com.ralnetor.hw.view.widgets.imagecycleview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnetor.hw.R;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {

    private Context context;
    ViewPager viewPager = null;//图片控件ViewPager
    private ImageView dotView = null;//圆点View
    /**
     * Package-visible, like viewPager and currentPosition, because AutoScrollTask and
     * CyclePageChangeListener read and update them; it stays null until setImages runs.
     */
    ImageView[] dots = null;//圆点列表
    int currentPosition = 0;//当前显示图片位置
    private ViewGroup dotContainer;//圆点容器
    private float density;//屏幕密度
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the view, and
     * AutoScrollTask runs there.
     */
    private Handler handler = new Handler();//轮播切换
    private CyclePagerAdapter adapter;
    private Runnable autoScrollTask=new AutoScrollTask(this);

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Kept so that setImages can convert dot sizes from dp to pixels.
        density = context.getResources().getDisplayMetrics().density;//获取屏幕密度
        //加载文件
        LayoutInflater.from(context).inflate(R.layout.image_cycle_view, this);
        viewPager = (ViewPager) findViewById(R.id.adv_pager);
        viewPager.setOnPageChangeListener(new CyclePageChangeListener(this));
        viewPager.setOnTouchListener(new CycleTouchListener(this));
        //滚动图片右下指示器视图
        dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
    }

    ////指定要显示的图片列表
    public final void setImages(ArrayList<String> urls,ImageCycleListener listener) {
        dotContainer.removeAllViews();//移除下面的圆点
        //动态添加圆点
        int dotCount=urls.size();
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dotView = new ImageView(context);
            // Converts 10 dp and 5 dp to pixels, rounding to the nearest pixel; at density 2.0 a
            // dot is 20 px square with 10 px padding.
            int dotSize = (int) (10 * density + 0.5f);
            int dotPadding = (int) (5 * density + 0.5f);
            dotView.setLayoutParams(new LinearLayout.LayoutParams(dotSize, dotSize));
            dotView.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
            dots[i] = dotView;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.banner_dian_focus);
            } else {
                dots[i].setBackgroundResource(R.drawable.banner_dian_blur);
            }
            // Dots are added in URL order, so dot i matches page i.
            dotContainer.addView(dots[i]);
        }
        adapter = new CyclePagerAdapter(this,context, urls, listener);
        viewPager.setAdapter(adapter);
        // Starts the 3-second cycle as soon as the images are set.
        scheduleNext();
    }

    ///开始轮播
    public final void startAutoScroll() {
        scheduleNext();
    }

    ///停止轮播
    public final void stopAutoScroll() {
        cancelScheduled();
    }

    ///延迟3000毫秒执行
     final void scheduleNext() {
        // Cancelling first leaves a single pending step, so repeated calls from idle scroll states
        // and finger lifts push the next step back instead of adding more.
        cancelScheduled();
        handler.postDelayed(autoScrollTask, 3000);
    }

    ///停止
     final void cancelScheduled() {
        // Removes only pending posts of autoScrollTask; a step that is already running is not
        // affected.
        handler.removeCallbacks(autoScrollTask);
    }
}
