/*
 * Closes an ActionPopupWindow when a touch is lifted above its information_popup panel, by
 * comparing the touch y with the panel's top. It returns true for every event, so the content view
 * consumes the whole gesture.
 */
package com.ralnetor.hw.view.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ralnetor.hw.R;

final class ActionPopupTouchListener implements View.OnTouchListener {


	private final ActionPopupWindow popup;
	
	public ActionPopupTouchListener(ActionPopupWindow popup) {
		this.popup = popup;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		
		View panel = popup.contentView.findViewById(R.id.information_popup);
		
		int panelTop = panel.getTop();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < panelTop) {
				popup.dismiss();
			}
		}
		return true;
		
	}
}
