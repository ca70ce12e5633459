/*
 * Payload-free broadcast identified only by its forget-password result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastForgetPass extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_FORGET_PASS_WORD_RESULT";
	}

}
