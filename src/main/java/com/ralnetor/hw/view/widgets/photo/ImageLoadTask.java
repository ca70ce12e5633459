/*
 * Describes one thumbnail request that ThumbnailLoader hands to the worker and gets back with its
 * result: the view to fill, the source path, a cache path and a placeholder id.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.widget.ImageView;

final class ImageLoadTask {
	int targetHeight;
	int targetWidth;
	ImageView view;
	String path;
	String cachePath;
	int placeholderId;
	final ThumbnailLoader owner;

	ImageLoadTask(ThumbnailLoader loader, ImageView imageView, String imagePath, String cachePath, int placeholderId) {
		this.owner = loader;
		this.targetHeight = 0;
		this.targetWidth = 0;
		this.view = imageView;
		this.path = imagePath;
		this.cachePath = cachePath;
		this.placeholderId = placeholderId;
		// Every task targets 150x150, overriding the zeros set above.
		this.targetWidth = 150;
		this.targetHeight = 150;
	}
}
