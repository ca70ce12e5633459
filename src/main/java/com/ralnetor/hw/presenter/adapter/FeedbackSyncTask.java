/*
 * Runs the SDK's user-info upload on the thread that FeedBackPresenter.sync starts.
 */
package com.ralnetor.hw.presenter.adapter;

final class FeedbackSyncTask implements Runnable {

	final FeedBackPresenter adapter;

	FeedbackSyncTask(FeedBackPresenter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.feedbackAgent.updateUserInfo();
	}

}
