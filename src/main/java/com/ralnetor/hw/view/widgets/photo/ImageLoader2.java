package com.ralnetor.hw.view.widgets.photo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

/**
 * Singleton thumbnail loader: one worker thread decodes one task at a time, newest request first,
 * with results posted back to the UI thread.
 */
public final class ImageLoader2 {
	
	static Bitmap placeholder = null;
	private static ImageLoader2 instance;
	private static Context appContext;
	private static Resources resources;
	Handler workerHandler;
	/**
	 * A stack, so the most recently requested image is decoded next.
	 */
	private Stack<ImageLoadTask> pendingTasks = new Stack<ImageLoadTask>();
	boolean idle;
	public LruCache<String, Bitmap> memoryCache;
	public DiskCache diskCache;
	Queue<ImageLoadTask> inFlight;
	Handler resultHandler;

	private ImageLoader2(Context context)
	{
		this.inFlight = new LinkedList<ImageLoadTask>();
		this.idle = true;
		this.resultHandler = new ImageResultHandler(this);
		// An eighth of the app memory class, capped at 32 MB.
		int i = ((ActivityManager)context.getSystemService("activity")).getMemoryClass();
		if (i > 32)
		{
			i = 32;
		}
		// Cache budget in bytes, e.g. a 64 MB class caps to 32 and gives 32 * 1048576 / 8 =
		// 4194304.
		int j = 1048576 * i / 8;
		this.memoryCache = new BitmapMemoryCache(this, j);
		this.diskCache = DiskCache.open(DiskCache.getCacheFile(context, "thumbnails"));
	}

	public static ImageLoader2 getInstance(Context context)
	{
		// Handlers and the static state here assume the main thread.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			throw new RuntimeException("Cannot instantiate outside UI thread.");
		}
		appContext = context;
		if (instance == null)
		{
			instance = new ImageLoader2(appContext);
		}
		if (placeholder == null)
		{
			resources = appContext.getResources();
			placeholder = BitmapFactory.decodeResource(resources, 2130837592);
		}
		return instance;
	}

	public final void display(ImageView imageView, String imagePath, int resId)
	{
		String cachePath;
		if (imageView != null)
		{
			// Negative resId skips the placeholder drawable.
			if (resId >= 0)
			{
				imageView.setImageDrawable(resources.getDrawable(resId));
			}
			if ((imagePath != null) && (!imagePath.equals("")))
			{
				// The tag records the latest path for this view; the result handler drops bitmaps
				// whose path no longer matches it.
				imageView.setTag(imagePath);
				// Memory cache keys are the path followed by the thumbnail width and height.
				Bitmap bitmap = (Bitmap)this.memoryCache.get(new StringBuilder(String.valueOf(imagePath)).append(150).append(150).toString());
				if (bitmap != null)
				{
					imageView.setImageBitmap(bitmap);
				}
				else
				{
					cachePath = null;
					int i = imagePath.lastIndexOf('.');
					// Paths without an extension get no cache path and are never loaded.
					if (i != -1)
					{
						StringBuilder builder = new StringBuilder();
						builder.append(appContext.getCacheDir().toString()).append('/').append(ImageUtils.md5(imagePath)).append(imagePath.substring(i));
						cachePath = builder.toString();
					}
					if (cachePath != null)
					{
						ImageLoadTask task = new ImageLoadTask(this, imageView, imagePath, cachePath, resId);
						enqueue(task);
					}
				}
			}
		}
	}

	// A newer request for the same view replaces any pending one.
	private void enqueue(ImageLoadTask task)
	{
		Iterator localIterator = this.pendingTasks.iterator();
		while (localIterator.hasNext())
			if (((ImageLoadTask)localIterator.next()).view == task.view)
				localIterator.remove();
		this.pendingTasks.push(task);
		processNext();
	}

	final void processNext()
	{
		if (this.workerHandler == null)
		{
			HandlerThread thread = new HandlerThread("image_loader");
			thread.start();
			this.workerHandler = new ImageLoadHandler(this, thread.getLooper());
		}
		// idle ensures only one task is in flight; ImageResultHandler sets it back and calls here
		// again.
		if ((this.idle) && (this.pendingTasks.size() > 0))
		{
			ImageLoadTask task = this.pendingTasks.pop();
			Message message = this.workerHandler.obtainMessage(1, task);
			this.workerHandler.sendMessage(message);
			this.idle = false;
			this.inFlight.add(task);
		}
	}
}
