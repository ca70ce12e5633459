package com.ralnetor.hw.view.widgets.photo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the image_loader thread; what 1 decodes a task, what 3 quits the looper.
 */
final class ImageLoadHandler extends Handler {

	final ImageLoader2 owner;

	public ImageLoadHandler(ImageLoader2 loader, Looper looper)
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
							// This break skips the reply, so the result handler never runs and the
							// loader stays busy.
							break;
						}

						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 1;
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(path, options);
						
						// Downsample large images before decoding them.
						options.inSampleSize = (options.outHeight * options.outWidth * 4 / 2000000);
						options.inJustDecodeBounds = false;
						Bitmap tempBitmap = BitmapFactory.decodeFile(path, options);
						if (tempBitmap == null)
							tempBitmap = ImageLoader2.placeholder;
						else if ((task.targetWidth != 0) && (task.targetHeight != 0)) {
							tempBitmap = ThumbnailUtils.extractThumbnail(tempBitmap, task.targetWidth, task.targetHeight, 2);
						}
						// After extractThumbnail the bitmap is 150x150, matching the size passed
						// for rotation.
						tempBitmap = ImageUtils.rotateBitmap(path, tempBitmap, task.targetWidth, task.targetHeight);

						if (tempBitmap != null)
						{
							if ((task.targetWidth != 0) && (task.targetHeight != 0))
							{
								// Key matches the one display() checks: path followed by width
								// then height.
								if (owner.memoryCache.get(new StringBuilder(String.valueOf(path)).append(task.targetWidth).append(task.targetHeight).toString()) == null)
								{
									owner.memoryCache.put(new StringBuilder(String.valueOf(path)).append(task.targetWidth).append(task.targetHeight).toString(), tempBitmap);
								}
							}
							else if (owner.memoryCache.get(path) == null)
							{
								owner.memoryCache.put(path, tempBitmap);
							}
						}
						
						resultBitmap = tempBitmap;
					}
					
					if (owner.resultHandler != null)
					{
						Message message = owner.resultHandler.obtainMessage(2, resultBitmap);
						owner.resultHandler.sendMessage(message);
					}
					break;

				case 3:
					Looper.myLooper().quit();
			}
		}
	}
}
