/* Stand-in for the Umeng feedback SDK's Conversation (com.umeng.fb.e.a_2): the feedback conversation, kept
   on the device as JSON in SharedPreferences. The feedback service cannot be reached, so a sync sends the
   pending user replies by marking them sent and receives no developer replies; the result is delivered on
   the main thread, as a network answer would be. */
package com.umeng.fb.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.fb.d_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	static final String PREFS = "umeng_feedback";
	private static final String KEY_REPLIES = "conversation";

	private final SharedPreferences prefs;
	private final List<m> replies;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private l changeListener;

	public a_2(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		replies = new Gson().fromJson(prefs.getString(KEY_REPLIES, "[]"),
				new TypeToken<ArrayList<m>>() {}.getType());
	}

	/** getReplyList, oldest first */
	public List<m> a() {
		return replies;
	}

	/** setOnChangeListener */
	public void a(l listener) {
		changeListener = listener;
	}

	/** addUserReply for a text */
	public void a(String text) {
		a(text, null, "text_reply", -1.0f);
	}

	/** addUserReply: kept until a sync sends it */
	public void a(String content, String imageUrl, String contentType, float duration) {
		m reply = new m();
		reply.a = content;
		reply.b = imageUrl;
		reply.c = "user_reply";
		reply.d = contentType;
		reply.e = duration;
		reply.f = System.currentTimeMillis();
		reply.g = "will_sent";
		replies.add(reply);
		save();
	}

	/** sync: sends the pending user replies, then reports to the listener and the change listener */
	public void a(final d_2 listener) {
		final List<m> pending = new ArrayList<m>();
		for (m reply : replies) {
			if (!"dev_reply".equals(reply.c) && !"sent".equals(reply.g)) {
				reply.g = "sending";
				pending.add(reply);
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (m reply : pending) {
					reply.g = "sent";
				}
				save();
				listener.a(pending);
				listener.b(new ArrayList<m>());
				if (!pending.isEmpty() && changeListener != null) {
					changeListener.a();
				}
			}
		});
	}

	private void save() {
		prefs.edit().putString(KEY_REPLIES, new Gson().toJson(replies)).apply();
	}
}
