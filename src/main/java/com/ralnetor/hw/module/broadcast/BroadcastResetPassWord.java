/*
 * Payload-free broadcast identified only by its reset-password result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastResetPassWord extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_RESET_PASS_WORD_RESULT";
	}

}
