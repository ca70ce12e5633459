/*
 * Uploads a new avatar in the background and applies the server's answer on the UI thread.
 * doInBackground passes the first parameter map to the multipart uploader, which posts the file
 * path stored under "avatar" to the new-avatar endpoint. onPostExecute then reads a status code.
 * On zero it turns the returned relative avatar path into a full URL, stores it in user
 * preferences and shows it in the owning activity. A null result shows a network-failure toast
 * instead.
 */
package com.ralnetor.hw.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralnetor.hw.R;

import com.ralnetor.hw.module.net.MultipartUploader;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.UserPrefs;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadTask extends AsyncTask<Map<String, String>, Void, JSONObject> {

    final UpdateUserActivity activity;

    AvatarUploadTask(UpdateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected JSONObject doInBackground(Map<String, String>... params) {
        // An IOException yields null, which onPostExecute reports instead of parsing.
        JSONObject result = null;
        try {
            result = uploadAvatar(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (null != result) {
            try {
                // A nonzero status changes nothing and shows no message. A missing "status" or
                // "avatar" key makes the getter throw JSONException, which is only printed.
                int status = result.getInt("status");
                if (0 == status) {
                    String avatar = UrlHelper.buildUrl(result.getString("avatar"));
                    UserPrefs.setAvatar(activity.getApplicationContext(), avatar);
                    activity.showAvatar(avatar);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DebugLog.log("result is null");
            Toast.makeText(activity, R.string.network_loading_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private JSONObject uploadAvatar(Map<String, String>... params) throws IOException {
        // Only the first map is read: it supplies the form fields and, under "avatar", the local
        // file sent as the part named "avatar". Callers must pass at least one map, because
        // params[0] is read directly.
        return MultipartUploader.upload(params[0], params[0].get("avatar"), UrlHelper.buildUrl("/app/newavatar.do"), "avatar");
    }
}
