/* Stand-in for the Umeng feedback SDK's Conversation: the feedback conversation, kept
   on the device as JSON in SharedPreferences. The feedback service cannot be reached, so a sync sends the
   pending user replies by marking them sent and receives no developer replies; the result is delivered on
   the main thread, as a network answer would be. */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

	/** Told when the conversation's reply list has changed. */
	public interface OnChangeListener {

		void onChange();
	}

	static final String PREFS = "umeng_feedback";
	private static final String KEY_REPLIES = "conversation";

	private final SharedPreferences prefs;
	private final List<Reply> replies;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnChangeListener changeListener;

	public Conversation(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		replies = new Gson().fromJson(prefs.getString(KEY_REPLIES, "[]"),
				new TypeToken<ArrayList<Reply>>() {}.getType());
	}

	/** The replies, oldest first */
	public List<Reply> getReplyList() {
		return replies;
	}

	public void setOnChangeListener(OnChangeListener listener) {
		changeListener = listener;
	}

	/** A text reply */
	public void addUserReply(String text) {
		addUserReply(text, null, "text_reply", -1.0f);
	}

	/** Kept until a sync sends it */
	public void addUserReply(String content, String imageUrl, String contentType, float duration) {
		Reply reply = new Reply();
		reply.content = content;
		reply.reply_id = imageUrl;
		reply.type = "user_reply";
		reply.content_type = contentType;
		reply.audio_duration = duration;
		reply.created_at = System.currentTimeMillis();
		reply.status = "will_sent";
		replies.add(reply);
		save();
	}

	/** Sends the pending user replies, then reports to the listener and the change listener */
	public void sync(final SyncListener listener) {
		final List<Reply> pending = new ArrayList<Reply>();
		for (Reply reply : replies) {
			if (!"dev_reply".equals(reply.type) && !"sent".equals(reply.status)) {
				reply.status = "sending";
				pending.add(reply);
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (Reply reply : pending) {
					reply.status = "sent";
				}
				save();
				listener.onSendUserReply(pending);
				listener.onReceiveDevReply(new ArrayList<Reply>());
				if (!pending.isEmpty() && changeListener != null) {
					changeListener.onChange();
				}
			}
		});
	}

	private void save() {
		prefs.edit().putString(KEY_REPLIES, new Gson().toJson(replies)).apply();
	}
}
