package com.ralnetor.hw.view.feedback;

import android.view.View;

import com.umeng.fb.e.m;

/**
 * Contract the feedback presenter uses to scroll the list and bind reply rows.
 */
public interface FeedBackView
{

    public abstract void scrollToItem(int i);

	public abstract void bindItem(View view, m reply);

	public abstract void bindTextOnly(View view, m reply);

	/**
	 * nextReply is null for the last row, and then the header is left unchanged.
	 */
	public abstract void bindTimeHeader(View view, m reply, m nextReply);
}
