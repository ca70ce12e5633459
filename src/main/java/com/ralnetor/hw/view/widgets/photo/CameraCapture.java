package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraCapture {
	
	/**
	 * Starts the camera writing to a timestamped jpg under sdcard/camera and returns its Uri, or
	 * null when activity is null.
	 */
	public static Uri startCameraCapture(Activity activity) {
		Uri localObject = null;
		if (activity != null) {
			Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			try {
				File localFile = new File("sdcard/camera");
				if (!localFile.exists())
					localFile.mkdir();
				// Names are second-resolution timestamps, e.g. 20240101120000.jpg, so two captures
				// within one second share a file.
				SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				String str = localSimpleDateFormat.format(new Date());
				String name = str + ".jpg";
				File saveFile = new File(localFile, name);
				localObject = Uri.fromFile(saveFile);
			}
			catch (Exception localException) {
				localException.printStackTrace();
			}
			localIntent.putExtra("orientation", 0);
			localIntent.putExtra("output", localObject);
			// The path is stored so the result handler for request 786 can find the captured file.
			PhotoCache.put("user_camera_url", ((Uri)localObject).getPath());
			activity.startActivityForResult(localIntent, 786);
		}
		return localObject;
	}
}
