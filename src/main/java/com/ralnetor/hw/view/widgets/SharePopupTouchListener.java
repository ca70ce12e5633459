package com.ralnetor.hw.view.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ralnetor.hw.R;

/**
 * Closes the share popup when a touch is released above the menu panel.
 */
final class SharePopupTouchListener implements View.OnTouchListener {


	private final SharePopupWindow popup;
	
	public SharePopupTouchListener(SharePopupWindow popup) {
		this.popup = popup;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		View view = popup.contentView.findViewById(R.id.information_popup);
		
		// Touch coordinates are relative to contentView, so the panel's top edge within it marks
		// where the menu begins.
		int height = view.getTop();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		// Touches are always consumed, so they never pass through to the views behind the popup.
		return true;
		
	}
}
