/*
 * Caches a row's three child views so that recycled rows skip findViewById.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumViewHolder {
	TextView count;
	TextView title;
	ImageView image;
}
