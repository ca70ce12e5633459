/*
 * Payload-free broadcast identified only by its report-cancel result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastReportCancel extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_BACK_UP_REPORT_CANCEL_RESULT";
	}

}
