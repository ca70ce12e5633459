/* Stand-in for ShareSDK's Platform: a place to share to, known by its name, and the content of one share. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** What is shared: OnekeyShare fills it, the customize callback may change it, then it is sent. */
	public static class ShareParams {

		public String title;
		public String text;
		public String url;
		public String imageUrl;
		public Bitmap imageData;

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}
	}
}
