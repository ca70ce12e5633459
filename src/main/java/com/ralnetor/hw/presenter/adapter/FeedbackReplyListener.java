/*
 * Receives the result of a conversation sync started by refreshReplies. It refreshes the
 * FeedBackPresenter list when the sync returns any user or developer replies; a null or empty list
 * only logs a message under the presenter's tag. The two callbacks differ only in their log text.
 */
package com.ralnetor.hw.presenter.adapter;

import android.util.Log;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

final class FeedbackReplyListener implements SyncListener {

	final FeedBackPresenter adapter;

	FeedbackReplyListener(FeedBackPresenter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onSendUserReply(List<Reply> replyList) {
		Log.d(adapter.tag, "onSendUserReply");
		if (replyList != null && replyList.size() > 0) {
			adapter.notifyDataSetChanged();
		} else {
			Log.d(adapter.tag, "user \u7528\u6237\u6ca1\u6709\u53d1\u9001\u65b0\u7684\u6d88\u606f");
		}
	}

	@Override
	public final void onReceiveDevReply(List<Reply> replyList) {
		Log.d(adapter.tag, "onReceiveDevReply");

		if (replyList != null && replyList.size() > 0) {
			adapter.notifyDataSetChanged();
		} else {
			Log.d(adapter.tag, "dev \u5f00\u53d1\u8005\u6ca1\u6709\u65b0\u7684\u56de\u590d");
		}

	}

}
