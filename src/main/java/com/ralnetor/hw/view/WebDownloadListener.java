package com.ralnetor.hw.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the web page to the browser.
 */
final class WebDownloadListener implements DownloadListener {

	final BangWebActivity activity;

	WebDownloadListener(BangWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// The other arguments are ignored. A null url fails in Uri.parse, and no matching app
		// throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
