/* Stand-in for the Umeng feedback SDK's UserInfo (com.umeng.fb.e.o): the user's contact details sent with
   the feedback. */
package com.umeng.fb.e;

import java.util.HashMap;
import java.util.Map;

public class o {

	private Map<String, String> contact = new HashMap<String, String>();

	/** setContact, e.g. "phone" -> the user's number */
	public void a(Map<String, String> contact) {
		this.contact = new HashMap<String, String>(contact);
	}
}
