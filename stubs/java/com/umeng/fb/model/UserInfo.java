/* Stand-in for the Umeng feedback SDK's UserInfo: the user's contact details sent with
   the feedback. */
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

	private Map<String, String> contact = new HashMap<String, String>();

	/** e.g. "phone" -> the user's number */
	public void setContact(Map<String, String> contact) {
		this.contact = new HashMap<String, String>(contact);
	}
}
