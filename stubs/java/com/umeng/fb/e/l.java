/* Stand-in for the Umeng feedback SDK's Conversation.OnChangeListener (com.umeng.fb.e.l): told when the
   conversation's reply list has changed. */
package com.umeng.fb.e;

public interface l {

	/** onChange */
	void a();
}
