/*
 * WebViewClient for BangWebActivity that loads each URL the page navigates to in the same WebView.
 */
package com.ralnetor.hw.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {

	final BangWebActivity activity;

	WebPageClient(BangWebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the URL has been handled here, so it is not handed
		// elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
