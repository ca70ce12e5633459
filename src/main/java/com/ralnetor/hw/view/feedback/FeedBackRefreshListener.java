/*
 * Answers a pull-to-refresh on the feedback screen by posting a RefreshRunnable, with a 1500 ms
 * delay, on a new Handler bound to the calling thread's looper.
 */
package com.ralnetor.hw.view.feedback;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class FeedBackRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final FeedBackActivity activity;

    FeedBackRefreshListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        (new Handler()).postDelayed(new RefreshRunnable(this), 1500L);
    }
}
