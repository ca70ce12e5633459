package com.ralnetor.hw.view.widgets.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen facts the date wheels are sized by.
 */
public final class WheelDateModel {

	/**
	 * Kept so each call reads the display as it is at that time.
	 */
	private final Activity activity;

	public WheelDateModel(Activity activity) {
		this.activity = activity;
	}

	/** The display height in pixels. */
	public int getScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
