/*
 * Payload-free broadcast identified only by its report-finish result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastReportFinish extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_BACK_UP_REPORT_FINISH_RESULT";
	}

}
