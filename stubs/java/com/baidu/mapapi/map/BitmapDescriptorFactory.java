/*
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory: decodes marker images from the app's resources or
 * assets (with the context SDKInitializer keeps); null when there is no such image.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resId) {
		Context context = SDKInitializer.getContext();
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		return bitmap == null ? null : new BitmapDescriptor(bitmap);
	}

	/** An asset image drawn at the screen's density (assets carry no density of their own). */
	public static BitmapDescriptor fromAssetWithDpi(String name) {
		Context context = SDKInitializer.getContext();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDensity = DisplayMetrics.DENSITY_XHIGH;
		options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
		try {
			InputStream in = context.getAssets().open(name);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
				return bitmap == null ? null : new BitmapDescriptor(bitmap);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
