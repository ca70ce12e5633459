/*
 * Opens the photo grid for a tapped album, but only when the album screen was started with a
 * photo_album_select extra; otherwise taps do nothing. The chosen album travels whole as a
 * Serializable extra, together with the class name from photo_album_class, which
 * PhotoSelectActivity loads as its destination.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoAlbumActivity activity;

	AlbumItemClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		if (activity.getIntent().getStringExtra("photo_album_select") != null)
		{
			Intent intent = new Intent(activity, PhotoSelectActivity.class);
			// Head mode is passed on only when the select extra has exactly this value.
			if ("PHOTO_SELECT_HEAD".equals(activity.getIntent().getStringExtra("photo_album_select")))
				intent.putExtra("PHOTO_SELECT_HEAD", "PHOTO_SELECT_HEAD");

			intent.putExtra("photo_album_list", this.activity.albums.get(position));
			intent.putExtra("PHOTO_SELECT_CLASS", activity.getIntent().getExtras().get("photo_album_class").toString());
			activity.startActivity(intent);
		}
	}
}
