/*
 * Abstract FrameLayout base for the header and footer indicators. The constructor asks the
 * subclass for its loading view and adds it full width with wrap-content height. setState records
 * the previous state and calls the hook for the new state, but only when the state really changes.
 * Subclasses override onStateChanged to reset their widgets and then call super to reach the
 * hooks. setLoadingViewShown collapses the loading view or restores its height.
 */
package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout implements PullIndicator {
    private View loadingView;
    private LoadingState previousState = LoadingState.NONE;
    private LoadingState state = LoadingState.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs inside the base constructor, before subclass fields are assigned, so
        // createLoadingView may rely only on its context argument.
        this.loadingView = createLoadingView(context);
        if (this.loadingView == null) {
            throw new NullPointerException("Loading view can not be null.");
        }
        // Wrap-content height gives the measured height that PullToRefreshBase uses to hide this
        // layout with negative padding.
        addView(this.loadingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setLoadingViewShown(boolean shown) {
        // The check uses this layout's own visibility; when the loading view has no layout params,
        // neither its height nor the visibility changes.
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

                // INVISIBLE keeps this layout in its parent, and the zero child height is what
                // makes it collapse.
                setVisibility(shown ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setSubtitle(CharSequence subtitle) {}

    public final void setState(LoadingState state) {
        // Repeated calls with the same state are ignored, so hooks such as the arrow animation do
        // not replay on each move event.
        if (this.state != state) {
            this.previousState = this.state;
            this.state = state;

            // The hooks called from here can read the old state through getPreviousState.
            onStateChanged(state, this.previousState);
        }
    }

    public final LoadingState getState() {
        return this.state;
    }

    /**
     * No-op by default; PullToRefreshBase passes the scroll distance divided by the pull height,
     * for example 1.5 at 150 percent.
     */
    public void setPullProgress(float progress) {}

    protected final LoadingState getPreviousState() {
        return this.previousState;
    }

    /**
     * 当状态改变时的处理
     */
    protected void onStateChanged(LoadingState state, LoadingState oldState) {
        // NONE and LOADING have no hook.
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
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

    /**
     * Only the footer overrides this hook.
     */
    protected void onNoMoreData() {}

    /**
     * PullToRefreshBase uses this as the distance past which a release starts a refresh, and as
     * the scroll held while a refresh runs.
     */
    public abstract int getPullHeight();

    protected abstract View createLoadingView(Context context);
}
