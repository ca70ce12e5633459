/*
 * Web page screen that loads the URL passed in the intent extra "common_url" into a WebView with
 * JavaScript on, zoom off and wide-viewport layout. Links clicked in the page stay in this WebView
 * through WebPageClient, downloads go to WebDownloadListener, and the back button closes the
 * screen.
 */
package com.ralnetor.hw.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.ralnetor.hw.R;
import com.ralnetor.hw.view.base.BaseActivity;

public class BangWebActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;

	private ImageButton backButton;

	private String url;

	/**
	 * Built when the field is initialized, holding this activity, and attached to the WebView in
	 * onCreate.
	 */
	WebViewClient webClient = new WebPageClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.webview);
		
		this.url = this.getIntent().getStringExtra("common_url");
		
		if(null == this.url || "".equals(this.url) ){
		}
		this.webView = (WebView) this.findViewById(R.id.webview_web);
		backButton = (ImageButton)findViewById(R.id.imageButton_back);
		
		webView.loadUrl(this.url);
		WebSettings settings = this.webView.getSettings();
		//设置自适应屏幕，两者合用
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		
		settings.setSupportZoom(false);
		// Lets page scripts open windows without a user gesture.
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		this.webView.setWebViewClient(this.webClient);

		webView.requestFocus();
		// Scroll bars are drawn over the content inside the padding, so they take no layout width.
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		this.webView.setDownloadListener(new WebDownloadListener(this));
		backButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imageButton_back:
			finish();
			break;
		default:
			break;
		}
	}


}
