/*
 * Shows one news article. onCreate reads the news id from the intent and the stored user id, shows
 * the loading dialog and asks the shared presenter for the article. Results come back as local
 * broadcasts, handled by four receivers that are registered in onResume and unregistered in
 * onPause; they write straight into this activity's package-private views and the details field.
 * Clicks on favorite, footmark and share then act on details and the current user id.
 */
package com.ralnetor.hw.view.information;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.util.InputValidator;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.model.DetailsDto;
import com.ralnetor.hw.view.account.LoginActivity;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.widgets.progressbar.LoadingDialog;

public class InformationDetailsActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	/**
	 * Package-private views and state are read and written directly by the receivers and the web
	 * client in this package.
	 */
	ImageButton favoriteButton;
	private ImageButton shareButton;
	TextView titleView;
	TextView footmarkText;
	LinearLayout footmarkLayout;
	ImageView footmarkIcon;
	TextView footmarkCountView;
	WebView webView;
	LoadingDialog loadingDialog;
	private AppPresenter newsPresenter;
	private NewsDetailsReceiver newsDetailsReceiver;
	private FavoriteReceiver favoriteReceiver;
	private UnFavoriteReceiver unFavoriteReceiver;
	private LineFootmarkReceiver lineFootmarkReceiver;

	/**
	 * Set by NewsDetailsReceiver on success; the favorite, unfavorite and footmark receivers then
	 * update its flags in place.
	 */
	DetailsDto details;
	WebViewClient webViewClient = new DetailsWebViewClient(this);
	private int newsId;
	private int userId;

	/**
	 * Static, so it outlives this activity; the share branch overwrites it with the title and
	 * share URL joined with no separator, e.g. title "T" and URL "U" give "TU".
	 */
	public static String shareText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infomation_details);

		backButton = (ImageButton) findViewById(R.id.information_details_backbutton);
		favoriteButton = (ImageButton) findViewById(R.id.information_details_phavorite);
		shareButton = (ImageButton) findViewById(R.id.information_details_share);
		titleView = (TextView) findViewById(R.id.title_list_textview);
		webView = (WebView) findViewById(R.id.information_details_webview);
		footmarkLayout = (LinearLayout) findViewById(R.id.information_details_foot_mark_layout);
		footmarkText = (TextView) findViewById(R.id.information_details_foot_mark_text);
		footmarkIcon = (ImageView) findViewById(R.id.information_details_foot_mark_icon);
		// Looked up with the same id as footmarkText, so both fields refer to one TextView.
		footmarkCountView = (TextView) findViewById(R.id.information_details_foot_mark_text);
		
		loadingDialog = new LoadingDialog(this);
		
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		footmarkIcon.setOnClickListener(this);

		webView.setWebViewClient(webViewClient);
		WebSettings settings = webView.getSettings();
		// Wide viewport plus overview mode lay the page out at its own width and zoom out to fit
		// the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		userId = UserPrefs.getUserId(this);
		newsId = getIntent().getIntExtra("newsid", 0);
		newsPresenter = AppPresenter.getInstance();
		
		// The dialog stays up until the page finishes loading or the details request reports an
		// error.
		loadingDialog.show();
		newsPresenter.loadArticle(newsId, userId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-read on each resume, so after returning from LoginActivity the click handlers below
		// use the newly stored id.
		userId = UserPrefs.getUserId(this);
		
		// Fresh receivers are created on every resume and unregistered in onPause, so they get no
		// broadcasts while this screen is paused.
		newsDetailsReceiver = new NewsDetailsReceiver(this);
		IntentFilter detailsFilter = new IntentFilter("NEWS_DETAILS_RESULT");
		LocalBroadcasts.register(newsDetailsReceiver, detailsFilter);
		favoriteReceiver = new FavoriteReceiver(this);
		IntentFilter favoriteFilter=new IntentFilter("ACTION_NEWS_FAVORITE_RESULT");
		LocalBroadcasts.register(favoriteReceiver, favoriteFilter);
		unFavoriteReceiver = new UnFavoriteReceiver(this);
		IntentFilter unFavoriteFilter=new IntentFilter("ACTION_NEWS_UN_FAVORITE_RESULT");
		LocalBroadcasts.register(unFavoriteReceiver, unFavoriteFilter);
		lineFootmarkReceiver =new LineFootmarkReceiver(this);
		IntentFilter lineFootmarkFilter=new IntentFilter("ACTION_LINE_FOOT_MARK_RESULT");
		LocalBroadcasts.register(lineFootmarkReceiver, lineFootmarkFilter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		LocalBroadcasts.unregister(newsDetailsReceiver);
		LocalBroadcasts.unregister(favoriteReceiver);
		LocalBroadcasts.unregister(unFavoriteReceiver);
		LocalBroadcasts.unregister(lineFootmarkReceiver);
	}
	
	@Override
	public void onClick(View v) {
		// Favorite, footmark and share act on the details, so they wait until those have loaded.
		if (details == null && v.getId() != R.id.information_details_backbutton) return;
		switch(v.getId()) {
		case R.id.information_details_backbutton:
			finish();
			break;
		case R.id.information_details_foot_mark_icon:
			// A user id of 0 is treated as not logged in, and the login screen is opened instead.
			if(userId!=0) {
				// Only an unmarked article sends a footmark request; LineFootmarkReceiver then
				// sets hasmark, so a second tap shows the already-marked toast.
				if(!details.isHasmark()) {
					newsPresenter.loadFootmarks(newsId, userId);
				} else {
					Toast.makeText(this, R.string.information_detail_text_mark_toast, Toast.LENGTH_SHORT).show();
				}
			} else {
				startActivity(new Intent().setClass(this, LoginActivity.class));
			}
			
			break;
		case R.id.information_details_phavorite:
			if(userId!=0) {
				// The current favorited flag picks remove or add, and the matching receiver flips
				// the flag on success, so repeated taps alternate.
				if(details.isFavorited()) {
					newsPresenter.removeFavorite(newsId, userId);
				} else {
					newsPresenter.addFavorite(newsId, userId);
				}
			} else {
				startActivity(new Intent().setClass(this, LoginActivity.class));
			}
			break;
			
		case R.id.information_details_share://分享信息
			// Sharing is offered only when the WeChat check passes; otherwise a long toast is
			// shown.
			if(!InputValidator.isWeChatInstalled(getApplicationContext())){
				Toast.makeText(getApplicationContext(), R.string.toast_no_wetcat, Toast.LENGTH_LONG)
				.show();
			}else{
				String shareTitle =details.getTitle();
				String shareMemo = details.getMemo();
				String shareUrl = UrlHelper.buildUrl(details.getShareUrl());
				String sharePic = UrlHelper.buildUrl(details.getPic());
				
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				//关闭sso授权
				oks.disableSSOWhenAuthorize();
				oks.setwetcat();
				
				oks.setTitle(shareTitle);
				oks.setTitleUrl(shareUrl);
				oks.setText(shareMemo);
				oks.setUrl(shareUrl);
				
				oks.setImageUrl(sharePic);
				shareText = shareTitle + shareUrl;
				
				oks.show(this);
			}
			break;
		}
	}
}
