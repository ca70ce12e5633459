/*
 * Draws a row of icon-and-label tabs that mirrors the pages of a bound ViewPager and keeps the two
 * in step. setViewPager must be called before setCurrentTab, which throws while no pager is bound.
 * Binding registers the indicator as the pager's page listener and rebuilds one TabView per
 * adapter page. A page selection comes back through onPageSelected into setCurrentTab, which marks
 * the matching tab selected and posts a TabScrollRunnable. tabWidth, viewPager, scrollRunnable and
 * tabSelectedListener are package-visible state that TabView, TabClickListener and
 * TabScrollRunnable read or clear.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnetor.hw.R;

public class IconTabPageIndicator extends LinearLayout implements TabPageChangeListener {
    /**
     * Label given to a tab when the adapter returns a null page title.
     */
    private static final CharSequence emptyTitle = "";
    /**
     * Inner row that owns the TabViews; a child's index equals its page position, which
     * setCurrentTab relies on.
     */
    private final LinearLayout tabContainer;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * One listener shared by all tabs; it reads the page position from whichever TabView was
     * clicked.
     */
    private final OnClickListener tabClickListener = new TabClickListener(this);
    private int selectedIndex;
    TabSelectedListener tabSelectedListener;
    /**
     * Pending TabScrollRunnable. It is kept after detach so onAttachedToWindow can post it again,
     * and the runnable clears it when it runs.
     */
    Runnable scrollRunnable;
    ViewPager viewPager;
    /**
     * Per-tab width for the current measure pass, read by TabView; -1 leaves tabs to their layout
     * weights.
     */
    int tabWidth;

    public IconTabPageIndicator(Context context) {
        this(context, null);
    }

    public IconTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        this.tabContainer = new LinearLayout(context, null,
                R.attr.tabPageIndicator);
        this.addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        boolean isLockedWidth = widthMode == MeasureSpec.EXACTLY;
        int tabCount = tabContainer.getChildCount();
        final int myWidth;
        if (tabCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            myWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Integer split, so 1000 px over 3 tabs gives 333 px each and the remaining pixel is
            // not assigned.
            tabWidth = myWidth / tabCount;
        } else {
            // A single tab or an unspecified width mode falls back to weight-based sizing.
            tabWidth = -1;
        }
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();
        // Only an exact width that changed re-runs setCurrentTab, which re-posts the scroll
        // runnable for the selected tab with the new geometry.
        if (isLockedWidth && oldWidth != newWidth && viewPager != null) {
            setCurrentTab(selectedIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        setCurrentTab(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public final void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing and does not rebuild the tabs.
        if (viewPager != view) {
            if (viewPager != null) {
                viewPager.setOnPageChangeListener(null);
            }
            // The adapter must already exist, because populateTabs reads its count and titles
            // right away.
            final PagerAdapter adapter = view.getAdapter();
            if (adapter == null) {
                throw new IllegalStateException(
                        "ViewPager does not have adapter instance.");
            }

            viewPager = view;
            viewPager.setOnPageChangeListener(this);
            populateTabs();
        }
    }

    private void populateTabs() {
        tabContainer.removeAllViews();
        final PagerAdapter adapter = viewPager.getAdapter();
        // Icons are optional; an adapter that does not implement PageIconProvider gets label-only
        // tabs.
        final PageIconProvider iconProvider = adapter instanceof PageIconProvider ? (PageIconProvider) adapter : null;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = emptyTitle;
            }
            int iconResId = 0;
            if (iconProvider != null) {
                iconResId = iconProvider.getIconRes(i);
            }
            TabView tabView = new TabView(this, getContext());
            tabView.position = i;
            tabView.setOnClickListener(tabClickListener);
            tabView.setLabel(title);
            if (iconResId > 0) {
                tabView.setIconResource(iconResId);
            }
            // Zero width with weight 1 splits the row evenly before TabView applies tabWidth.
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
                    LayoutParams.FILL_PARENT, 1));
        }
        // Keeps the previous selection within the new page count; with no pages it becomes -1 and
        // no tab matches.
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentTab(selectedIndex);
        requestLayout();
    }

    public final void setCurrentTab(int index) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        selectedIndex = index;
        // Moves without animation; when reached from onPageSelected, the pager already shows this
        // page.
        viewPager.setCurrentItem(index,false);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == index);
            child.setSelected(isSelected);
            if (isSelected) {
                final View tabView = tabContainer.getChildAt(index);
                // Cancels any earlier pending runnable so only the newest selection has one.
                if (scrollRunnable != null) {
                    removeCallbacks(scrollRunnable);
                }
                scrollRunnable = new TabScrollRunnable(this, tabView);
                post(scrollRunnable);
            }
        }
    }
}
