package com.ralnetor.hw.presenter.adapter;

import com.umeng.fb.e.l;

final class FeedbackSyncListener implements l {

    final FeedBackPresenter adapter;

    FeedbackSyncListener(FeedBackPresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        adapter.loadMore();
        this.adapter.notifyDataSetChanged();
    }
	
}
