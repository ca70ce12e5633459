/* Stand-in for the Umeng feedback SDK's Reply: one message of a feedback conversation,
   read by the app through its public fields. */
package com.umeng.fb.model;

public class Reply {

	/** The text of the reply */
	public String content;
	/** The key of an image or audio reply's file (here the image url) */
	public String reply_id;
	/** "user_reply", "dev_reply" or "new_feedback" */
	public String type;
	/** "text_reply", "image_reply" or "audio_reply" */
	public String content_type;
	/** Audio duration in seconds (-1 when not audio) */
	public float audio_duration;
	/** Creation time in milliseconds */
	public long created_at;
	/** "not_sent", "will_sent", "sending" or "sent" */
	public String status;
}
