package com.ralnetor.hw.module.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InputValidator {

    /**
     * 是否为大陆手机号：1 开头的 11 位数字
     */
    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so a leading +86, spaces or dashes all fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 是否安装了微信客户端（分享到微信需要）
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only the package's presence matters.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
