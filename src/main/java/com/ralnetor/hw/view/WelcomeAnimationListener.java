package com.ralnetor.hw.view;

import android.view.animation.Animation;

/**
 * Only the end of the animation matters. Start and repeat do nothing.
 */
final class WelcomeAnimationListener implements Animation.AnimationListener {

	final BangWelcome welcome;

	WelcomeAnimationListener(BangWelcome welcome) {
		this.welcome = welcome;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	/** The end of the splash fade moves on to the main screen. */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// This runs once, after the final repeat of the animation has finished.
		welcome.startMainActivity();
	}
}
