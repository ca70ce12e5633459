/*
 * Closes a NewsCategoryPopupWindow when a touch is lifted above its information_popup panel, by
 * comparing the touch y with the panel's top. It returns true for every event, so the popup's
 * content view consumes all touches it receives.
 */
package com.ralnetor.hw.view.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ralnetor.hw.R;

final class NewsCategoryPopupTouchListener implements View.OnTouchListener {


	private final NewsCategoryPopupWindow popup;
	
	public NewsCategoryPopupTouchListener(NewsCategoryPopupWindow popup) {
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
