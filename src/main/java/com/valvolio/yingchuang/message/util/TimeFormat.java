/*
 * Turns a stored epoch-millisecond time into a chat time label. It picks the pattern by comparing
 * the message's calendar year and day of year with the current moment in the device's default time
 * zone, then formats with Locale.CHINA.
 */
package com.valvolio.yingchuang.message.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat time label for a message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
 * year, "yyyy-MM-dd HH:mm" before that.
 */
public class TimeFormat {

    private final long time;

    public TimeFormat(Context context, long time) {
        this.time = time;
    }

    public String getDetailTime() {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Days are compared only within one calendar year. A message from 31 December
            // therefore shows with its full year on 1 January, not as yesterday. Gaps of two or
            // more days, and future times (negative days), fall to the MM-dd pattern.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                pattern = "昨天 HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
