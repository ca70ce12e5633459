/*
 * Starts the system camera to take a photo into a new JPEG under sdcard/camera and returns the
 * target Uri, or null when no activity is given.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraCapture {
	
	public static Uri startCameraCapture(Activity activity) {
		Uri uri = null;
		if (activity != null) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				File dir = new File("sdcard/camera");
				if (!dir.exists())
					dir.mkdir();
				// The file name is the current time as 14 digits in yyyyMMddHHmmss form plus .jpg,
				// so two shots taken within the same second share one file.
				String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				uri = Uri.fromFile(new File(dir, timestamp + ".jpg"));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("orientation", 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// The output path is also stored in PhotoCache under user_camera_url, and the camera's
			// result comes back to the activity under request code 786.
			PhotoCache.put("user_camera_url", uri.getPath());
			activity.startActivityForResult(intent, 786);
		}
		return uri;
	}
}
