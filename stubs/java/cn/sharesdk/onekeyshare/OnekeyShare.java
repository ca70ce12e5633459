/*
 * Stand-in for ShareSDK's OnekeyShare: collects a share's title, text, url and image; show() runs the customize
 * callback for the platform (WeChat when setwetcat was called) and hands the text, the url and the image on to
 * Android's share chooser (ACTION_SEND; an image given as a Bitmap goes through the media store).
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

	private final Platform.ShareParams params = new Platform.ShareParams();
	private boolean wechat;
	private ShareContentCustomizeCallback customizeCallback;

	/** The chooser needs no authorization, so the stand-in has no use for it. */
	public void disableSSOWhenAuthorize() {
	}

	/** Shares to WeChat. */
	public void setwetcat() {
		wechat = true;
	}

	public void setTitle(String title) {
		params.title = title;
	}

	/** The chooser has no place for a link on the title (the url goes with the text). */
	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		params.text = text;
	}

	public void setUrl(String url) {
		params.url = url;
	}

	public void setImageUrl(String imageUrl) {
		params.imageUrl = imageUrl;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void show(Context context) {
		Platform platform = new Platform(wechat ? "Wechat" : "");
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, params);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.putExtra(Intent.EXTRA_SUBJECT, params.title);
		String text = params.text != null ? params.text : "";
		if (params.url != null) {
			text = text + "\n" + params.url;
		}
		send.putExtra(Intent.EXTRA_TEXT, text);
		Uri image = null;
		if (params.imageData != null) {
			String stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), params.imageData,
					params.title, params.text);
			image = stored != null ? Uri.parse(stored) : null;
		} else if (params.imageUrl != null) {
			image = Uri.parse(params.imageUrl);
		}
		if (image != null) {
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, image);
		} else {
			send.setType("text/plain");
		}
		Intent chooser = Intent.createChooser(send, params.title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
