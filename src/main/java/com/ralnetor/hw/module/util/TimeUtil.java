/*
 * Formats a millisecond epoch timestamp as yyyy-MM-dd in the device's default time zone, building
 * a new formatter on each call.
 */
package com.ralnetor.hw.module.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtil {

    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(date);
    }

}
