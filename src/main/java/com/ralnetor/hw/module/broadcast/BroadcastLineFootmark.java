/*
 * Payload-free broadcast identified only by its line-footmark result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastLineFootmark extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_LINE_FOOT_MARK_RESULT";
	}

}
