/*
 * Handles decode results on the main thread, because ThumbnailLoader only creates it there and a
 * Handler built with no looper binds to the current thread's.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageResultHandler extends Handler {

	final ThumbnailLoader loader;

	ImageResultHandler(ThumbnailLoader loader)
	{
		this.loader = loader;
	}

	public final void handleMessage(Message msg)
	{
		if (msg != null)
		{
			switch (msg.what)
			{
			case 2:
				// Results arrive in the order tasks were dispatched, so the head of inFlight is
				// the task this bitmap belongs to.
				ImageLoadTask task = loader.inFlight.remove();
				if ((task != null) && (task.view != null) && (task.view.getTag() != null) && (task.path != null))
				{
					
					if ((msg.obj instanceof Bitmap))
					{
						Bitmap bitmap = (Bitmap)msg.obj;
						// Skip views that were recycled for another image meanwhile.
						if ((bitmap != null) && (task.path.equals((String)task.view.getTag())))
							task.view.setImageBitmap(bitmap);
					}
				}
				break;
			}
		}
		// Any message frees the loader and pulls the next pending task, if a worker exists.
		this.loader.idle = true;
		if (loader.workerHandler != null)
			loader.processNext();
	}
}
