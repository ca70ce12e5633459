/*
 * Stores and reads the signed-in user's profile fields in the private SharedPreferences file
 * "userinfo", one key per field. Each setter opens the file, writes one value and calls commit,
 * which returns whether the write succeeded. Each getter reads one key and returns a fallback when
 * the key is absent. Only the matching key strings link a getter to its setter, so both must
 * change together.
 */
package com.ralnetor.hw.module.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class UserPrefs {

    public static boolean setUserId(Context context, int uid) {
        // commit writes to storage before it returns, so calling this on the main thread blocks
        // that thread for the duration of the write.
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("uid", uid);

        return editor.commit();
    }


    /**
     * Returns 0 when no id has been saved. FavoriteListAdapter reads this value once at
     * construction, and unfavorite leaves out uid when it is 0.
     */
    public static int getUserId(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getInt("uid", 0);
    }

    public static boolean setNickname(Context context, String nickname) {
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("nickname", nickname);

        return editor.commit();
    }


    /**
     * Returns the empty string when the key is unset, as every string getter here does.
     */
    public static String getNickname(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getString("nickname", "");
    }

    public static boolean setUsername(Context context, String username) {
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("username", username);

        return editor.commit();
    }


    /**
     * FeedBackPresenter.sync sends this value as the "phone" contact entry.
     */
    public static String getUsername(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getString("username", "");
    }

    public static boolean setAvatar(Context context, String userAvatar) {
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("avatar", userAvatar);

        return editor.commit();
    }


    public static String getAvatar(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getString("avatar", "");
    }
    
    /**
     * The contact phone lives under its own key, "contactphone", separate from the username.
     */
    public static boolean setContactPhone(Context context, String contactPhone) {
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("contactphone", contactPhone);

        return editor.commit();
    }


    public static String getContactPhone(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getString("contactphone", "");
    }

    public static boolean setInterest(Context context, String interest) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("interest", interest);

        return editor.commit();
    }
    
    /**
     * Stores the report id as a string under "reportid"; getReportId returns "" until this has
     * been called.
     */
    public static boolean saveReportId(Context context, String reportid) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("reportid", reportid);

        return editor.commit();
    }
    
    public static String getReportId(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return preferences.getString("reportid", "");
    }
    
    /**
     * Latitude and longitude are kept as strings under "lat" and "lon", so callers must format and
     * parse the numbers themselves.
     */
    public static boolean setLatitude(Context context, String lat) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("lat", lat);

        return editor.commit();
    }
    
    public static boolean setLongitude(Context context, String lon) {
    	SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("lon", lon);

        return editor.commit();
    }

}
