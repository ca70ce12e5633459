package com.ralnetor.hw.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.feedback.FeedBackView;
import com.umeng.fb.e.m;
import com.umeng.fb.e.o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedBackPresenter extends BaseAdapter {

	final String tag = getClass().getSimpleName();
	private Context context;
	private FeedBackView feedbackView;
	com.umeng.fb.a_2 feedbackAgent; //反馈
	private com.umeng.fb.e.a_2 conversation;

	private int pageSize = 10;

	private int visibleCount = pageSize;


	// 用户手机号码，用于建立反馈会话
	o userInfo = new o();
	Map<String, String> userInfoMap = new HashMap<String, String>();

	private FeedBackPresenter(Context context, FeedBackView feedbackView) {
		this.context = context;
		this.feedbackView = feedbackView;
		feedbackAgent = new com.umeng.fb.a_2(this.context);
		this.conversation = feedbackAgent.a();
		conversation.a(new FeedbackSyncListener(this));
	}

	public static FeedBackPresenter create(Context context, FeedBackView feedbackView) {
		return new FeedBackPresenter(context, feedbackView);
	}

	@Override
	public final int getCount() {
		int total = this.conversation.a().size();
		if (total < visibleCount) {
			visibleCount = total;
		}
		return visibleCount;
	}

	private int toListIndex(int position) {
		int total = this.conversation.a().size();
		if (total < visibleCount) {
			visibleCount = total;
		}
        int gap = total-visibleCount;
		return gap + position;
	}

	@Override
	public final Object getItem(int position) {
        int index = toListIndex(position);
		return this.conversation.a().get(index);
	}

	@Override
	public final long getItemId(int position) {
		return toListIndex(position);
	}


    @Override
    public final int getViewTypeCount() {
        return 2;
    }

	@Override
	public final int getItemViewType(int position) {
        int index = toListIndex(position);
        m r = this.conversation.a().get(index);
        int itemViewType;
        if (r.c.equals("dev_reply")) {
            itemViewType = 1;
        }
        else if (r.c.equals("user_reply")) {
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
		m current = this.conversation.a().get(index);
        if (convertView == null) {
			LayoutInflater li = LayoutInflater.from(this.context);
			if ("dev_reply".equals(current.c)) {
				// developer reply item
				convertView = li.inflate(2130903062, null);
			} else if ("user_reply".equals(current.c)) {
				// user reply item
				convertView = li.inflate(2130903063, null);
			} else if (current.c.equals("new_feedback")) {
				convertView = li.inflate(2130903063, null);
			}
		}  
		
        if (current.c.equals("user_reply") || current.c.equals("new_feedback")) {
			feedbackView.bindItem(convertView, current);
		} else if (current.c.equals("dev_reply")) {
			feedbackView.bindTextOnly(convertView, current);
		}
        int nextIndex = index + 1;
		m next = null;
        if (nextIndex < this.conversation.a().size()) {
            final List<m> allReply = this.conversation.a();
            next = allReply.get(nextIndex);
        }

		feedbackView.bindTimeHeader(convertView, current, next);

		return convertView;
	}
	
	//当点击加载更多的时候加载更多的视图
	public final void loadMore() {
		int extraCount = this.pageSize;
        int total = this.conversation.a().size();
		if (visibleCount + extraCount >= total) {
			extraCount = total - visibleCount;
		}
		visibleCount += extraCount;
		
		notifyDataSetChanged();
		
		feedbackView.scrollToItem(extraCount);
	}

	public final void sendReply(String content, String type) {
		if (type.equals("text_reply")) { // text reply
			this.conversation.a(content);
		} else if (type.equals("image_reply")) { // image
						                                            // reply
			this.conversation.a("", // no text body
					content, // imageUrl
					"image_reply", // message type
					-1.0f); // duration
		} else if (type.equals("audio_reply")) { // audio
						                                            // reply
										//暂不支持
		}
		
        visibleCount++;
		
		refreshReplies(); // to update new replies to ListView
	}
	
	// 刷新界面，并显示所有回复
	public final void refreshReplies() {
		this.conversation.a(
				new FeedbackReplyListener(this));
	}

	//与服务器同步数据
	public final void sync() {
		userInfoMap.put("phone", UserPrefs.getUsername(this.context));
		userInfo.a(this.userInfoMap);

		feedbackAgent.a(userInfo);

		Thread syncTask = new Thread(
				new FeedbackSyncTask(this));
		syncTask.start();
	}

	public final BaseAdapter getAdapter() {
		return this;
	}

}
