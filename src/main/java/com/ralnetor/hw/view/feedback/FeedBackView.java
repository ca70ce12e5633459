/*
 * Row-binding and scroll callbacks implemented by FeedBackActivity, which passes itself to
 * FeedBackPresenter.create.
 */
package com.ralnetor.hw.view.feedback;

import android.view.View;

import com.umeng.fb.model.Reply;

public interface FeedBackView
{

    public abstract void scrollToItem(int position);

	public abstract void bindItem(View view, Reply reply);

	public abstract void bindTextOnly(View view, Reply reply);

	/**
	 * nextReply is null for the last reply, and FeedBackActivity then hides the time header.
	 */
	public abstract void bindTimeHeader(View view, Reply reply, Reply nextReply);
}
