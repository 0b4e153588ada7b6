package com.calmevex.training.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a server time ("yyyy-MM-dd HH:mm:ss") into the relative text the lists show.
 */
public class FormatCurrentData {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 刚刚 within a minute, then N分钟前, N小时前 and N天前; after 30 days the date itself. Text that
     * is not in the server format is returned as it is.
     */
    public static String getTimeRange(String time) {
        Date date;
        try {
            // A new format per call, since SimpleDateFormat is not thread-safe.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // A time in the future gives a negative diff and so shows 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division rounds down: 119 seconds gives 1分钟前, and 90 minutes gives 1小时前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            // Up to 29 whole days shows N天前; 30 days or more shows the date.
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
