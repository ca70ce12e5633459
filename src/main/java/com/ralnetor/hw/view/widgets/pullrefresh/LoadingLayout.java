package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of header and footer: the subclass view is created in the constructor and each state change
 * is sent to one of the on* hooks.
 */
public abstract class LoadingLayout extends FrameLayout implements PullIndicator {
    /**
     * Lazily built map from enum ordinal to a fixed case number, so the switch does not depend on
     * LoadingState's declaration order. A constant missing at run time raises NoSuchFieldError,
     * which is caught, leaving its slot 0, which no case handles.
     */
    private static int[] stateOrdinalMap;
    private View loadingView;
    private LoadingState previousState = LoadingState.NONE;
    private LoadingState state = LoadingState.NONE;

    private static int[] getStateOrdinalMap() {
        int[] ordinals = stateOrdinalMap;
        if (ordinals == null) {
            ordinals = new int[LoadingState.values().length];
            try {
                ordinals[LoadingState.LOADING.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.NO_MORE_DATA.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.PULL_TO_REFRESH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.REFRESHING.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.RELEASE_TO_REFRESH.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[LoadingState.RESET.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            stateOrdinalMap = ordinals;
        }
        return ordinals;
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called from the constructor, before subclass fields are initialised, so implementations
        // must not rely on them.
        this.loadingView = createLoadingView(context);
        if (this.loadingView == null) {
            throw new NullPointerException("Loading view can not be null.");
        }
        addView(this.loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setLoadingViewShown(boolean shown) {
        // Compares this layout's visibility, but resizes the loading view; without layout params
        // nothing changes. Hiding uses zero height plus INVISIBLE.
        boolean originalShown = getVisibility() == VISIBLE;
        if (shown != originalShown) {
            ViewGroup.LayoutParams params = this.loadingView.getLayoutParams();
            if (params != null) {
                if (shown) {
                    // 显示
                    params.height = LayoutParams.WRAP_CONTENT;
                } else {
                    // 隐藏
                    params.height = 0;
                }
                requestLayout();

                setVisibility(shown ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setSubtitle(CharSequence subtitle) {}

    public final void setState(LoadingState state) {
        // Setting the same state again does nothing, so hooks fire only on real transitions. Both
        // fields start as NONE.
        if (this.state != state) {
            this.previousState = this.state;
            this.state = state;

            onStateChanged(state, this.previousState);
        }
    }

    public final LoadingState getState() {
        return this.state;
    }

    public void setPullProgress(float progress) {}

    protected final LoadingState getPreviousState() {
        return this.previousState;
    }

    /**
     * 当状态改变时的处理
     */
    protected void onStateChanged(LoadingState state, LoadingState oldState) {
        // NONE (1) and LOADING (6) have no hook.
        switch (getStateOrdinalMap()[state.ordinal()]) {
            case 2:
                onReset();
                break;
            case 3:
                onPullToRefresh();
                break;
            case 4:
                onReleaseToRefresh();
                break;
            case 5:
                onRefreshing();
                break;
            case 7:
                onNoMoreData();
                break;
        }
    }

    /**
     * 当状态变为RESET后的处理
     */
    protected void onReset() {}

    /**
     * 当状态变为RELEASE_TO_REFRESH后的处理
     */
    protected void onReleaseToRefresh() {}

    /**
     * 当状态变为PULL_TO_REFRESH后的处理
     */
    protected void onPullToRefresh() {}

    /**
     * 当状态变为REFRESHING后的处理
     */
    protected void onRefreshing() {}

    protected void onNoMoreData() {}

    public abstract int getPullHeight();

    protected abstract View createLoadingView(Context context);
}
