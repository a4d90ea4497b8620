/*
 * Parses date text into epoch milliseconds through one helper, which creates a new formatter on
 * each call, so the methods can be used from any thread.
 */
package com.valvolio.yingchuang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to milliseconds, in the device's time zone. Text that does not parse gives 0.
 */
public class TimeUtil {

    /**
     * "yyyy-MM-dd", e.g. "2020-01-02".
     */
    public static long getDateToLong(String date) {
        return parse(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", e.g. "2020-01-02 03:04:05".
     */
    public static long getDateToLong1(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    private static long parse(String date, String pattern) {
        if (date == null) return 0;
        try {
            // parse reads from the start and ignores any trailing text, so "2020-01-02 10:00" also
            // passes the date-only pattern.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
