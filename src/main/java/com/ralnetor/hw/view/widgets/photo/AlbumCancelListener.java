/*
 * Closes the album activity when the user cancels its loading dialog, instead of leaving a partly
 * built screen.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.content.DialogInterface;

final class AlbumCancelListener implements DialogInterface.OnCancelListener {

	final PhotoAlbumActivity activity;
	
	AlbumCancelListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
