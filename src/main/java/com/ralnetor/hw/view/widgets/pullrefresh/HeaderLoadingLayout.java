/*
 * Header indicator for pull-down refresh. It inflates pull_to_refresh_header and drives an arrow,
 * a progress bar, a hint text and a last-updated subtitle from the LoadingState. Each change first
 * shows the arrow and hides the progress bar, then the base class calls the state hook. Entering
 * RELEASE_TO_REFRESH flips the arrow with a 150 ms rotation that fillAfter holds, and going back
 * to PULL_TO_REFRESH from there turns it back. REFRESHING replaces the arrow with the progress
 * bar. The constructor sets no initial state, so the header stays NONE until PullToRefreshBase
 * moves it.
 */
package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;

public class HeaderLoadingLayout extends LoadingLayout {

	private RelativeLayout container;
	private TextView subtitleText;
	private TextView headerText;
	private ImageView arrowImage;

	private ProgressBar progressBar;
	private TextView lastUpdateText;

	private Animation rotateUp;
	private Animation rotateDown;

	public HeaderLoadingLayout(Context context) {
		super(context);

		// Must follow super, because the views looked up here live in the loading view the base
		// constructor inflated.
		initHeaderViews();
	}

	public HeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initHeaderViews();
	}

	private void initHeaderViews() {
		container = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
		arrowImage = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
		headerText = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
		subtitleText = (TextView) findViewById(R.id.pull_to_refresh_header_subtitle);
		lastUpdateText = (TextView) findViewById(R.id.pull_to_refresh_header_lastupdate_textview);

		// rotateUp turns the arrow half a turn counter-clockwise about its centre (0 to -180
		// degrees), and rotateDown plays the same path in reverse.
		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(150);
		// fillAfter keeps the arrow in its end pose after the animation finishes, until
		// clearAnimation removes it.
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180f, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(150);
		rotateDown.setFillAfter(true);
	}

	@Override
	public final void setSubtitle(CharSequence subtitle) {
		// A null or empty subtitle hides the label but keeps its space; the subtitle text is still
		// set, so an empty value also clears it.
		if (TextUtils.isEmpty(subtitle)) {
			lastUpdateText.setVisibility(View.INVISIBLE);
		} else {
			lastUpdateText.setVisibility(View.VISIBLE);
		}
		subtitleText.setText(subtitle);
	}

	@Override
	public final int getPullHeight() {
		// The container is null only if its id is absent from the layout; before the first layout
		// pass getHeight returns 0.
		if (container != null) {
			return container.getHeight();
		} else {
			float density = getResources().getDisplayMetrics().density;

			// A 60 dp fallback, for example 180 px at density 3.0.
			return (int) (60.0F * density);
		}
	}

	@Override
	protected final View createLoadingView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null);
	}

	@Override
	protected final void onStateChanged(LoadingState state, LoadingState oldState) {
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		super.onStateChanged(state, oldState);
	}

	@Override
	protected final void onReset() {
		arrowImage.clearAnimation();
		headerText.setText(R.string.pull_to_refresh_header_hint_normal);
	}

	@Override
	protected final void onPullToRefresh() {
		// The arrow turns back only when leaving RELEASE_TO_REFRESH; coming from RESET it is
		// already at rest, because onReset cleared its animation.
		if (LoadingState.RELEASE_TO_REFRESH == getPreviousState()) {
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateDown);
		}
		headerText.setText(R.string.pull_to_refresh_header_hint_normal);
	}

	@Override
	protected final void onReleaseToRefresh() {
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateUp);
		headerText.setText(R.string.pull_to_refresh_header_hint_pull);
	}

	@Override
	protected final void onRefreshing() {
		// Clearing first drops the fillAfter pose, so the arrow is upright when onStateChanged
		// shows it again at the next state.
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_header_hint_loading);
	}

}
