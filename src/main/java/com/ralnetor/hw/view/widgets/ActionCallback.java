/*
 * Receives the label text of the button picked in ActionPopupWindow.
 */
package com.ralnetor.hw.view.widgets;

public interface ActionCallback {

	public void onSelected(String action);
	
}
