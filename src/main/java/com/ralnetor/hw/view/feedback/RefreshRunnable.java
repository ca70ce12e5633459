package com.ralnetor.hw.view.feedback;

/**
 * Delayed refresh body: reload, relax the scroll mode, and stop the spinner.
 */
final class RefreshRunnable
    implements Runnable
{

    final FeedBackRefreshListener listener;

    RefreshRunnable(FeedBackRefreshListener feedbackrefreshlistener)
    {
        listener = feedbackrefreshlistener;
    }

    @Override
    public final void run()
    {
        listener.activity.presenter.loadMore();
        // Mode 1 is TRANSCRIPT_MODE_NORMAL: after a refresh, the list only auto-scrolls when
        // already at the bottom.
        listener.activity.listView.setTranscriptMode(1);
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
