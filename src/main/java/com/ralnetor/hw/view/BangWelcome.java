/*
 * Splash screen that starts location lookup, fades its view in from 30% to full opacity over 2
 * seconds, and then opens the main screen.
 */
package com.ralnetor.hw.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.location.LocationManager;
import com.ralnetor.hw.view.base.BaseActivity;

public class BangWelcome extends BaseActivity{
	View splashView; //  splash页面
	private AlphaAnimation fadeAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		splashView = View.inflate(this, R.layout.start, null);
		setContentView(splashView);
		LocationManager.getInstance(getApplicationContext()).startLocation(); 

		fadeAnimation = new AlphaAnimation(0.3F, 1.0F);
		fadeAnimation.setDuration(2000L);
		splashView.startAnimation(fadeAnimation);

		// WelcomeAnimationListener gets this activity so it can reach startMainActivity when the
		// fade finishes.
		fadeAnimation.setAnimationListener(new WelcomeAnimationListener(this));
	
	}

	// Called when the fade-in animation ends
	void startMainActivity() {
		startActivity(new Intent(getApplicationContext(), BangMainActivity.class));
		// Finishing the splash keeps Back on the main screen from returning to it.
		finish();
	}

}
