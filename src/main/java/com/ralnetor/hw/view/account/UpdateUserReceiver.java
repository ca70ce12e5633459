/*
 * Handles the result broadcast of a user-info update for UpdateUserActivity. On status zero it
 * copies the nickname, contact phone and first interest title from the broadcast's user info into
 * user preferences, then closes the activity. Otherwise the activity stays open and shows the
 * server's message, or a generic network error when that message is empty.
 */
package com.ralnetor.hw.view.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.BroadcastUpdateUserInfo;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.model.IntersetDto;

import java.util.ArrayList;

final class UpdateUserReceiver extends BroadcastReceiver {

    final UpdateUserActivity activity;

    UpdateUserReceiver(UpdateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent must carry a parcelable under "broadcast"; its status field selects success
        // (zero) or failure (anything else).
        BroadcastUpdateUserInfo broadcast = intent.getParcelableExtra("broadcast");
        if (broadcast.status == 0) {
            UserPrefs.setNickname(activity.getApplicationContext(), broadcast.userInfo.getNickName());
            UserPrefs.setContactPhone(activity.getApplicationContext(), broadcast.userInfo.getContactPhone());
            ArrayList<IntersetDto> interests = broadcast.userInfo.getInterest();
            // Only the first interest's title is stored. With a null or empty list the stored
            // interest keeps its earlier value.
            if (interests != null && interests.size() > 0) {
                UserPrefs.setInterest(activity.getApplicationContext(), interests.get(0).getTitle());
            }
            activity.finish();
        } else {
            String message = null;
            if (!TextUtils.isEmpty(broadcast.message)) {
                message = broadcast.message;
            } else {
                message = activity.getResources().getString(R.string.error_network);
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
