/* Stand-in for the Umeng feedback SDK's FeedbackAgent: gives the conversation kept on the
   device and keeps the user's contact details there (the feedback service cannot be reached). */
package com.umeng.fb;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

	private final Context context;
	private UserInfo userInfo;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The conversation kept on the device */
	public Conversation getDefaultConversation() {
		return new Conversation(context);
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/** Stores the user info as JSON; true when it was written */
	public boolean updateUserInfo() {
		return context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
				.putString("user_info", new Gson().toJson(userInfo)).commit();
	}
}
