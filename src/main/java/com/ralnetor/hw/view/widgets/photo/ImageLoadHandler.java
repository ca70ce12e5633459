/*
 * Runs on the loader's background thread and does the decoding. Message 1 carries an
 * ImageLoadTask: its file is measured, decoded at a reduced sample rate, cut to a thumbnail,
 * turned upright from its EXIF tag and stored in the memory cache it shares with the main thread.
 * After a decode the bitmap goes back to the loader's main-thread handler as message 2, which
 * frees the loader for its next task. Message 3 stops this thread's looper.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ImageLoadHandler extends Handler {

	final ThumbnailLoader owner;

	public ImageLoadHandler(ThumbnailLoader loader, Looper looper)
	{
		super(looper);
		this.owner = loader;
	}

	@SuppressLint("NewApi")
	public final void handleMessage(Message msg)
	{
		if (msg != null) {
			switch (msg.what) {
				case 1:
					Bitmap resultBitmap = null;
					if ((msg.obj != null) && ((msg.obj instanceof ImageLoadTask)))
					{
						ImageLoadTask task = (ImageLoadTask)msg.obj;
						String path = task.path;
						if (path == null) {
							resultBitmap = null;
							break;
						}

						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 1;
						options.inJustDecodeBounds = true;
						// This bounds-only pass fills outWidth and outHeight without allocating
						// pixels.
						BitmapFactory.decodeFile(path, options);
						
						// Downsample large images before decoding them.
						options.inSampleSize = (options.outHeight * options.outWidth * 4 / 2000000);
						// The sample size set just above is pixels times 4 divided by 2,000,000 in
						// integer math. A 4000x3000 photo gives 24, while a 640x480 one gives 0,
						// which the decoder treats as 1, so small images decode at full size.
						options.inJustDecodeBounds = false;
						Bitmap bitmap = BitmapFactory.decodeFile(path, options);
						// A file that cannot be decoded falls back to the shared placeholder,
						// which skips the thumbnail step but still goes through rotation and into
						// the cache.
						if (bitmap == null)
							bitmap = ThumbnailLoader.placeholder;
						else if ((task.targetWidth != 0) && (task.targetHeight != 0)) {
							// The recycle option frees the full decode once the centred thumbnail
							// has been made.
							bitmap = ThumbnailUtils.extractThumbnail(bitmap, task.targetWidth, task.targetHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
						}
						bitmap = ImageUtils.rotateBitmap(path, bitmap, task.targetWidth, task.targetHeight);

						if (bitmap != null)
						{
							if ((task.targetWidth != 0) && (task.targetHeight != 0))
							{
								// Keys join the path, width and height as text, so /a.jpg at
								// 150x150 is stored as /a.jpg150150, the key that display looks
								// up. An existing entry is kept, not replaced.
								if (owner.memoryCache.get(path + task.targetWidth + task.targetHeight) == null)
								{
									owner.memoryCache.put(path + task.targetWidth + task.targetHeight, bitmap);
								}
							}
							else if (owner.memoryCache.get(path) == null)
							{
								owner.memoryCache.put(path, bitmap);
							}
						}
						
						resultBitmap = bitmap;
					}
					
					if (owner.resultHandler != null)
					{
						owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(2, resultBitmap));
					}
					break;

				case 3:
					Looper.myLooper().quit();
			}
		}
	}
}
