/* Stand-in for the Umeng feedback SDK's SyncListener (com.umeng.fb.d_2): the result of one conversation sync. */
package com.umeng.fb;

import com.umeng.fb.e.m;

import java.util.List;

public interface d_2 {

	/** onSendUserReply: the user replies this sync has sent */
	void a(List<m> sentReplies);

	/** onReceiveDevReply: the developer replies this sync has received */
	void b(List<m> devReplies);
}
