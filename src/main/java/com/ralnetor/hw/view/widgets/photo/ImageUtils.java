/*
 * Helpers for working with image files without fully decoding them: EXIF rotation, a bounds-only
 * size check, a storage-state check and an MD5 hex digest that ThumbnailLoader uses to name cache
 * files.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.ralnetor.hw.module.util.DebugLog;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ImageUtils {

	/**
	 * Maps the EXIF orientation to clockwise degrees; normal, undefined and mirrored values, and
	 * files that cannot be read, all give 0.
	 */
	private static int getRotationDegrees(String filePath) {
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exifInterface != null) {
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
			return 0;
		}
		return 0;
	}

	public static Bitmap rotateBitmap(String filePath, Bitmap bitmap, int width, int height) {
		if (getRotationDegrees(filePath) != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(getRotationDegrees(filePath));
			// Takes the width-by-height region from the top-left corner and rotates it; the EXIF
			// tag is read once for the test and again for the angle.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}
		return bitmap;
	}

	public static boolean isBigEnough(String filePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are read; a file the decoder cannot read leaves outWidth and outHeight
		// at -1, so it counts as too small.
		options.inSampleSize = 0;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath,options);
		return (options.outWidth >= width) && (options.outHeight >= height);
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Returns null for null or empty text; otherwise it returns 32 lowercase hex digits, two for
	 * each byte of the digest.
	 */
	public static String md5(String text) {
		String result = null;
		if (!TextUtils.isEmpty(text)) {
			try {
				byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
				if (digest != null) {
					StringBuilder hex = new StringBuilder();
					for (byte b : digest) {
						int value = b & 0xFF;
						// Bytes below 16 get a leading zero, so 0x0a becomes 0a rather than a.
						if (value < 16)
							hex.append('0');
						hex.append(Integer.toHexString(value));
					}
					return hex.toString();
				}
				result = "";
			} catch (NoSuchAlgorithmException e) {
				// If MD5 is unavailable, the error is logged and null is returned.
				DebugLog.log(e.getMessage());
				return result;

			}
			return result;
		}
		return result;
	}
}
