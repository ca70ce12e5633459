/*
 * Loads 150x150 thumbnails into ImageViews one at a time on a background thread. display shows the
 * placeholder, tags the view with its path, and either uses a cached bitmap or queues a task.
 * enqueue keeps the newest request per view, and processNext starts the worker thread on first use
 * and dispatches a task only while idle. ImageResultHandler then sets the bitmap, marks the loader
 * idle and calls processNext again. idle, pendingTasks and inFlight are touched only on the main
 * thread, while memoryCache is shared with the worker.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.ralnetor.hw.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

public final class ThumbnailLoader {
	
	static Bitmap placeholder = null;
	private static ThumbnailLoader instance;
	private static Context appContext;
	private static Resources resources;
	Handler workerHandler;
	/**
	 * A stack, so the most recent request is decoded first, such as rows that have just scrolled
	 * into view.
	 */
	private Stack<ImageLoadTask> pendingTasks = new Stack<ImageLoadTask>();
	/**
	 * True while no task is with the worker; processNext only dispatches when it is set.
	 */
	boolean idle;
	public LruCache<String, Bitmap> memoryCache;
	public DiskCache diskCache;
	/**
	 * Tasks handed to the worker, removed in the same order as their results come back.
	 */
	Queue<ImageLoadTask> inFlight;
	Handler resultHandler;

	private ThumbnailLoader(Context context)
	{
		this.inFlight = new LinkedList<ImageLoadTask>();
		this.idle = true;
		this.resultHandler = new ImageResultHandler(this);
		// An eighth of the app memory class, capped at 32 MB.
		int memoryClass = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		if (memoryClass > 32)
		{
			memoryClass = 32;
		}
		// A 64 MB memory class is capped to 32, giving 1,048,576 * 32 / 8 = 4,194,304 bytes; a 16
		// MB class gives 2 MB.
		int cacheSize = 1048576 * memoryClass / 8;
		this.memoryCache = new BitmapMemoryCache(this, cacheSize);
		// diskCache is null when the thumbnails directory in the app cache cannot be created or
		// written to.
		this.diskCache = DiskCache.open(DiskCache.getCacheFile(context, "thumbnails"));
	}

	public static ThumbnailLoader getInstance(Context context)
	{
		// Must run on the main thread, because the result handler built in the constructor binds
		// to the current looper and the task bookkeeping is unsynchronized.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			throw new RuntimeException("Cannot instantiate outside UI thread.");
		}
		// The static context is replaced on every call, but the singleton, resources and
		// placeholder are built from the first call only.
		appContext = context;
		if (instance == null)
		{
			instance = new ThumbnailLoader(appContext);
		}
		if (placeholder == null)
		{
			resources = appContext.getResources();
			placeholder = BitmapFactory.decodeResource(resources, R.drawable.photo_loading_album_failure);
		}
		return instance;
	}

	public final void display(ImageView imageView, String imagePath, int resId)
	{
		String cachePath;
		if (imageView != null)
		{
			// A negative resId skips the placeholder.
			if (resId >= 0)
			{
				imageView.setImageDrawable(resources.getDrawable(resId));
			}
			if ((imagePath != null) && (!imagePath.equals("")))
			{
				// The tag marks which path this view currently wants, and ImageResultHandler drops
				// any result whose path no longer matches it.
				imageView.setTag(imagePath);
				// Memory cache keys are the path followed by the thumbnail width and height.
				Bitmap bitmap = this.memoryCache.get(imagePath + 150 + 150);
				if (bitmap != null)
				{
					imageView.setImageBitmap(bitmap);
				}
				else
				{
					cachePath = null;
					// A path without a dot gets no cache path and is never loaded. For /x/a.jpg
					// the cache path is the app cache directory, a slash, the MD5 hex of the path,
					// then .jpg.
					int dotIndex = imagePath.lastIndexOf('.');
					if (dotIndex != -1)
					{
						StringBuilder builder = new StringBuilder();
						builder.append(appContext.getCacheDir().toString()).append('/').append(ImageUtils.md5(imagePath)).append(imagePath.substring(dotIndex));
						cachePath = builder.toString();
					}
					if (cachePath != null)
					{
						enqueue(new ImageLoadTask(this, imageView, imagePath, cachePath, resId));
					}
				}
			}
		}
	}

	// A newer request for the same view replaces any pending one.
	private void enqueue(ImageLoadTask task)
	{
		// Views are compared by identity, so a recycled row's older request is dropped before it
		// is ever decoded.
		Iterator iterator = this.pendingTasks.iterator();
		while (iterator.hasNext())
			if (((ImageLoadTask)iterator.next()).view == task.view)
				iterator.remove();
		this.pendingTasks.push(task);
		processNext();
	}

	final void processNext()
	{
		if (this.workerHandler == null)
		{
			// The worker thread is created on first use and then kept; its looper serves
			// ImageLoadHandler.
			HandlerThread thread = new HandlerThread("image_loader");
			thread.start();
			this.workerHandler = new ImageLoadHandler(this, thread.getLooper());
		}
		if ((this.idle) && (this.pendingTasks.size() > 0))
		{
			// pop takes the newest pending task.
			ImageLoadTask task = this.pendingTasks.pop();
			this.workerHandler.sendMessage(this.workerHandler.obtainMessage(1, task));
			this.idle = false;
			this.inFlight.add(task);
		}
	}
}
