package com.ralnetor.hw.view.widgets.pullrefresh;

import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls the pull layout from one offset to another in about 150 ms, one step per frame.
 */
final class SmoothScrollRunnable implements Runnable {
	private static final long DURATION = 150L;
	private static final long FRAME = 16L;

	private final PullToRefreshBase<?> base;
	private final int fromY;
	private final int toY;
	private final Interpolator interpolator = new DecelerateInterpolator();
	private long startTime = -1L;
	private boolean running = true;

	SmoothScrollRunnable(PullToRefreshBase<?> base, int fromY, int toY) {
		this.base = base;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// Set on the first frame, not in the constructor, so a delay before the first run does not
		// shorten the 150 ms.
		if (startTime < 0) {
			startTime = now;
		}
		float progress = Math.min(1f, (now - startTime) / (float) DURATION);
		// e.g. from 0 to -120 at progress 0.5: decelerate gives 0.75, so y = -90.
		int y = fromY + Math.round((toY - fromY) * interpolator.getInterpolation(progress));
		base.scrollTo(0, y);
		if (progress < 1f) {
			base.postDelayed(this, FRAME);
		} else {
			// Progress is clamped to 1, so the last frame lands exactly on toY.
			running = false;
		}
	}

	void stop() {
		running = false;
		// Also drops a frame already posted, so nothing scrolls after stop.
		base.removeCallbacks(this);
	}
}
