/*
 * On any conversation change, widens the presenter's visible window by one page through loadMore,
 * then notifies the list once more.
 */
package com.ralnetor.hw.presenter.adapter;

import com.umeng.fb.model.Conversation;

final class FeedbackSyncListener implements Conversation.OnChangeListener {

    final FeedBackPresenter adapter;

    FeedbackSyncListener(FeedBackPresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange() {
        adapter.loadMore();
        this.adapter.notifyDataSetChanged();
    }
	
}
