/*
 * Keeps every link navigation inside the details WebView and closes the owning activity's loading
 * dialog when a page finishes loading.
 */
package com.ralnetor.hw.view.information;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailsWebViewClient extends WebViewClient {
	final InformationDetailsActivity activity;

	DetailsWebViewClient(InformationDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here keeps the system from handing the link to
		// another app, so followed links stay in this view.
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
		activity.loadingDialog.dismiss();
	}

}
