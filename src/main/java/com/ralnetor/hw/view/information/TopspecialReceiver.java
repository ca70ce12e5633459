/*
 * Receives banner items for InformationFragment. On success it stores the item list on the
 * fragment, rebuilds the fragment's image URL list from each item's picture, and passes those URLs
 * to the image cycle view together with a new TopspecialBannerListener. On failure it shows a
 * toast with the server message or a generic loading-failure text.
 */
package com.ralnetor.hw.view.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastTopspecialList;
import com.ralnetor.hw.presenter.model.TopspecialDto;

import java.util.ArrayList;

final class TopspecialReceiver extends BroadcastReceiver {

    /**
     * Package-visible so that TopspecialBannerListener can reach the fragment's banner data
     * through this receiver.
     */
    final InformationFragment fragment;

    public TopspecialReceiver(InformationFragment fragment) {
            this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

            BroadcastTopspecialList broadcast = intent.getParcelableExtra("broadcast");

            if (broadcast.status == 0) {

            	// 保存资讯全局数据
                fragment.topSpecialList = (ArrayList<TopspecialDto>) broadcast.topspecialList;
                // Cleared before refilling so that index i in imageUrls matches item i in
                // topSpecialList, which the banner click handler relies on.
                fragment.imageUrls.clear();
                for (int i=0; i<fragment.topSpecialList.size(); i++) {
                    fragment.imageUrls.add(fragment.topSpecialList.get(i).getPic());
                }
                // A new listener is made on each successful broadcast; it reads topSpecialList
                // when a click happens, so it sees the list stored most recently.
                fragment.imageCycleView.setImages(fragment.imageUrls, new TopspecialBannerListener(this));
                
            } else {
                    String message = null;
                    if (!TextUtils.isEmpty(broadcast.message)) {
                            message = broadcast.message;
                    } else {
                            message = fragment.getString(R.string.network_loading_fail);
                    }

                    Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
            }
    }
}
