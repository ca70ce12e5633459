/*
 * Sets the InformationListActivity window alpha back to 1.0, fully opaque, whenever the popup it
 * is attached to is dismissed.
 */
package com.ralnetor.hw.view.information;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	
	private final InformationListActivity activity;
	
	public PopupDismissListener(InformationListActivity activity) {
		this.activity = activity;
	}


	// 弹出框关闭事件
	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0f);
	}
}
