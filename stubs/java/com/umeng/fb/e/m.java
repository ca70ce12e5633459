/* Stand-in for the Umeng feedback SDK's Reply (com.umeng.fb.e.m): one message of a feedback conversation,
   read by the app through its public fields. */
package com.umeng.fb.e;

public class m {

	/** content: the text of the reply */
	public String a;
	/** reply_id: the key of an image or audio reply's file (here the image url) */
	public String b;
	/** type: "user_reply", "dev_reply" or "new_feedback" */
	public String c;
	/** content_type: "text_reply", "image_reply" or "audio_reply" */
	public String d;
	/** audio duration in seconds (-1 when not audio) */
	public float e;
	/** created_at in milliseconds */
	public long f;
	/** status: "not_sent", "will_sent", "sending" or "sent" */
	public String g;
}
