/*
 * An in-memory LRU cache that counts bitmap pixel bytes rather than entries, so maxSize is a byte
 * budget.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapMemoryCache extends LruCache<String, Bitmap> {

	final ThumbnailLoader owner;

	BitmapMemoryCache(ThumbnailLoader loader, int maxSize)
	{
		super(maxSize);
		this.owner = loader;
	}

	protected final int sizeOf(String key, Bitmap value)
	{
		// A 150x150 ARGB_8888 bitmap has 600 bytes per row and so weighs 90,000 bytes.
		return value.getRowBytes() * value.getHeight();
	}
}
