/*
 * Supplies one ImageView page per URL to the banner pager and hands each view to the caller's
 * ImageCycleListener to load its picture. Views removed in destroyItem go into a pool, and
 * instantiateItem takes from that pool first. As a result, the pager creates new ImageViews only
 * while the pool is empty.
 */
package com.ralnetor.hw.view.widgets.imagecycleview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class CyclePagerAdapter extends PagerAdapter {
    /**
     * Pool of ImageViews detached from the pager; views are added at the end and taken from the
     * front.
     */
    private ArrayList<ImageView> recycledViews;
    private ArrayList<String> urls = new ArrayList<String>();
    private Context context;
    final ImageCycleView cycleView;

    public CyclePagerAdapter(ImageCycleView cycleView,Context context, ArrayList<String> urls,
            ImageCycleListener listener) {
        super();
        this.cycleView=cycleView;
        this.context = context;
        this.urls = urls;
        this.listener = listener;
        this.recycledViews = new ArrayList<ImageView>();
    }

    ImageCycleListener listener;

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, because instantiateItem returns the view it
        // adds.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        String url = urls.get(position);
        ImageView imageView;
        if (recycledViews.isEmpty()) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // A reused view keeps the layout params and FIT_XY scale type it was created with, so
            // only the per-page state below is set again.
            imageView = recycledViews.remove(0);
        }
        // The click listener, tag and image are set on every bind, because a pooled view may still
        // carry them from another position.
        imageView.setOnClickListener(new CycleImageClickListener(this,position));
        imageView.setTag(url);
        container.addView(imageView);
        // The view is already in the container when loadImage runs, and its tag holds the URL it
        // was bound for.
        listener.loadImage(url, imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
            Object object) {
        ImageView imageView = (ImageView) object;
        container.removeView(imageView);
        // The view is pooled only after it leaves the container, so it can be added again later.
        recycledViews.add(imageView);
    }
}
