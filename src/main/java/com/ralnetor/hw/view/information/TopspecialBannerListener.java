/*
 * Handles clicks and image loading for InformationFragment's rotating banner. A click opens the
 * clicked item's URL in BangWebActivity. Images are loaded with the fragment's shared image loader
 * and display options. The banner data is reached through the TopspecialReceiver that created this
 * listener.
 */
package com.ralnetor.hw.view.information;

import android.content.Intent;
import android.widget.ImageView;

import com.ralnetor.hw.view.BangWebActivity;
import com.ralnetor.hw.view.widgets.imagecycleview.ImageCycleListener;

final class TopspecialBannerListener implements ImageCycleListener {
	
	private final TopspecialReceiver receiver;

	public TopspecialBannerListener(TopspecialReceiver receiver) {
		this.receiver = receiver;
	}

	// 轮播广告条的点击事件(进入到独立的网页)
	@Override
	public void onImageClick(int position) {
		
        // position indexes topSpecialList, so it must line up with the URL list the banner was
        // given; TopspecialReceiver builds both in the same order.
        String url = receiver.fragment.topSpecialList.get(position).getUrl();
		
		receiver.fragment.activity.startActivity(new Intent().setClass(receiver.fragment.activity, BangWebActivity.class)
				.putExtra("common_url", url));
	}
	
	// 轮播广告条的异步加载
	@Override
	public void loadImage(String imageUrl, ImageView view) {
		receiver.fragment.imageLoader.displayImage(imageUrl, view, receiver.fragment.imageOptions);
	}
}
