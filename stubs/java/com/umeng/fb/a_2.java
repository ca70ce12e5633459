/* Stand-in for the Umeng feedback SDK's FeedbackAgent (com.umeng.fb.a_2): gives the conversation kept on the
   device and keeps the user's contact details there (the feedback service cannot be reached). */
package com.umeng.fb;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.fb.e.o;

public class a_2 {

	private final Context context;
	private o userInfo;

	public a_2(Context context) {
		this.context = context.getApplicationContext();
	}

	/** getDefaultConversation */
	public com.umeng.fb.e.a_2 a() {
		return new com.umeng.fb.e.a_2(context);
	}

	/** setUserInfo */
	public void a(o userInfo) {
		this.userInfo = userInfo;
	}

	/** updateUserInfo: stores the user info as JSON; true when it was written */
	public boolean c() {
		return context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
				.putString("user_info", new Gson().toJson(userInfo)).commit();
	}
}
