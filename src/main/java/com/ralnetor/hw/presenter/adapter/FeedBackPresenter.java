/*
 * Adapts a feedback SDK conversation to a ListView and shows only a window of visibleCount replies
 * at the end of the reply list. loadMore grows that window by pageSize, and toListIndex maps view
 * position 0 to the first reply in the window. sendReply adds a user reply and syncs through
 * FeedbackReplyListener, which refreshes the list. A change in the conversation fires
 * FeedbackSyncListener, which calls loadMore. sync sends the stored username as contact info on a
 * background thread.
 */
package com.ralnetor.hw.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.feedback.FeedBackView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedBackPresenter extends BaseAdapter {

	final String tag = getClass().getSimpleName();
	private Context context;
	private FeedBackView feedbackView;
	FeedbackAgent feedbackAgent; //反馈
	private Conversation conversation;

	private int pageSize = 10;

	/**
	 * The number of replies shown. It starts at one page and is clamped down to the list size
	 * whenever the count or an index is computed.
	 */
	private int visibleCount = pageSize;


	// 用户手机号码，用于建立反馈会话
	UserInfo userInfo = new UserInfo();
	Map<String, String> userInfoMap = new HashMap<String, String>();

	/**
	 * The change listener is registered at construction, so conversation updates reach this
	 * adapter from the start.
	 */
	private FeedBackPresenter(Context context, FeedBackView feedbackView) {
		this.context = context;
		this.feedbackView = feedbackView;
		feedbackAgent = new FeedbackAgent(this.context);
		this.conversation = feedbackAgent.getDefaultConversation();
		conversation.setOnChangeListener(new FeedbackSyncListener(this));
	}

	public static FeedBackPresenter create(Context context, FeedBackView feedbackView) {
		return new FeedBackPresenter(context, feedbackView);
	}

	@Override
	public final int getCount() {
		int total = this.conversation.getReplyList().size();
		if (total < visibleCount) {
			visibleCount = total;
		}
		return visibleCount;
	}

	/**
	 * Example: with 25 replies and visibleCount 10, 15 replies are hidden, so position 0 maps to
	 * index 15 and position 9 to index 24.
	 */
	private int toListIndex(int position) {
		int total = this.conversation.getReplyList().size();
		if (total < visibleCount) {
			visibleCount = total;
		}
        int hiddenCount = total-visibleCount;
		return hiddenCount + position;
	}

	@Override
	public final Object getItem(int position) {
        int index = toListIndex(position);
		return this.conversation.getReplyList().get(index);
	}

	@Override
	public final long getItemId(int position) {
		return toListIndex(position);
	}


    @Override
    public final int getViewTypeCount() {
        return 2;
    }

	/**
	 * Developer replies use view type 1 and every other type uses 0. This matches the two layouts
	 * getView inflates and the count of 2 returned above.
	 */
	@Override
	public final int getItemViewType(int position) {
        int index = toListIndex(position);
        Reply reply = this.conversation.getReplyList().get(index);
        int itemViewType;
        if (reply.type.equals("dev_reply")) {
            itemViewType = 1;
        }
        else if (reply.type.equals("user_reply")) {
            itemViewType = 0;
        }
        else {
            itemViewType = 0;
        }

        return itemViewType;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        int index = toListIndex(position);
		Reply current = this.conversation.getReplyList().get(index);
        // The layout is chosen only when no recycled view is passed in. The type split in
        // getItemViewType keeps the ListView from handing a developer row to a user reply.
        if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			if ("dev_reply".equals(current.type)) {
				// developer reply item
				convertView = inflater.inflate(R.layout.bang_sdk_umeng_fb_dev_reply, null);
			} else if ("user_reply".equals(current.type)) {
				// user reply item
				convertView = inflater.inflate(R.layout.bang_sdk_umeng_fb_user_reply, null);
			} else if (current.type.equals("new_feedback")) {
				convertView = inflater.inflate(R.layout.bang_sdk_umeng_fb_user_reply, null);
			}
		}  
		
        // Developer replies bind their text only, while user and new-feedback rows go through
        // bindItem.
        if (current.type.equals("user_reply") || current.type.equals("new_feedback")) {
			feedbackView.bindItem(convertView, current);
		} else if (current.type.equals("dev_reply")) {
			feedbackView.bindTextOnly(convertView, current);
		}
        // next stays null for the last reply, so bindTimeHeader receives null for that row.
        int nextIndex = index + 1;
		Reply next = null;
        if (nextIndex < this.conversation.getReplyList().size()) {
            final List<Reply> allReply = this.conversation.getReplyList();
            next = allReply.get(nextIndex);
        }

		feedbackView.bindTimeHeader(convertView, current, next);

		return convertView;
	}
	
	//当点击加载更多的时候加载更多的视图
	public final void loadMore() {
		int extraCount = this.pageSize;
        int total = this.conversation.getReplyList().size();
		// Caps the page at the replies still hidden. Example: with 25 replies and visibleCount 20,
		// extraCount becomes 5 and visibleCount reaches 25.
		if (visibleCount + extraCount >= total) {
			extraCount = total - visibleCount;
		}
		visibleCount += extraCount;
		
		notifyDataSetChanged();
		
		// Passes extraCount, the number of rows just added to the window.
		feedbackView.scrollToItem(extraCount);
	}

	public final void sendReply(String content, String type) {
		if (type.equals("text_reply")) { // text reply
			this.conversation.addUserReply(content);
		} else if (type.equals("image_reply")) { // image
						                                            // reply
			this.conversation.addUserReply("", // no text body
					content, // imageUrl
					"image_reply", // message type
					-1.0f); // duration
		} else if (type.equals("audio_reply")) { // audio
						                                            // reply
										//暂不支持
		}
		
        // Widens the window by one so the new reply is shown; the next getCount clamps any excess
        // over the list size.
        visibleCount++;
		
		refreshReplies(); // to update new replies to ListView
	}
	
	// 刷新界面，并显示所有回复
	public final void refreshReplies() {
		this.conversation.sync(
				new FeedbackReplyListener(this));
	}

	//与服务器同步数据
	public final void sync() {
		// The stored username is sent as the "phone" contact entry.
		userInfoMap.put("phone", UserPrefs.getUsername(this.context));
		userInfo.setContact(this.userInfoMap);

		feedbackAgent.setUserInfo(userInfo);

		// updateUserInfo runs on a new thread, so sync returns at once.
		Thread syncTask = new Thread(
				new FeedbackSyncTask(this));
		syncTask.start();
	}

	public final BaseAdapter getAdapter() {
		return this;
	}

}
