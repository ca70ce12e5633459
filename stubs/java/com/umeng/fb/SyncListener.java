/* Stand-in for the Umeng feedback SDK's SyncListener: the result of one conversation sync. */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

	/** The user replies this sync has sent */
	void onSendUserReply(List<Reply> sentReplies);

	/** The developer replies this sync has received */
	void onReceiveDevReply(List<Reply> devReplies);
}
