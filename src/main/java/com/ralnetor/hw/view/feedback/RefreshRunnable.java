package com.ralnetor.hw.view.feedback;

import android.widget.AbsListView;

/**
 * Delayed refresh body: reload, relax the scroll mode, and stop the spinner.
 */
final class RefreshRunnable
    implements Runnable
{

    final FeedBackRefreshListener listener;

    RefreshRunnable(FeedBackRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.activity.presenter.loadMore();
        // After a refresh, the list only auto-scrolls when already at the bottom.
        listener.activity.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
