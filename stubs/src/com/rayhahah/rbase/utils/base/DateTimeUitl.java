// Stand-in for RBase (Rayhahah's base framework, not served): date/time texts. Times from the server are unix
// seconds as strings; a string that is not a number is shown as it is.
package com.rayhahah.rbase.utils.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUitl {

    private static String format(String seconds, String pattern) {
        try {
            long s = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(s * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds == null ? "" : seconds;
        }
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getTime(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    public static String timedate(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String dateToTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String getTimePoint(String seconds) {
        return format(seconds, "yyyy.MM.dd HH:mm");
    }

    public static String getIntegralTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", or the date when older than 30 days.
     */
    public static String getStandardDate(String seconds) {
        long s;
        try {
            s = Long.parseLong(seconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return seconds == null ? "" : seconds;
        }
        long diff = System.currentTimeMillis() / 1000 - s;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return getTime(seconds);
    }

    /**
     * Video length in seconds as "mm:ss" (or "h:mm:ss").
     */
    public static String getSymbolTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * Now as unix seconds.
     */
    public static String getTimeSeq() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The moment the given number of days ago, as "yyyy-MM-dd HH:mm".
     */
    public static String getBeforeCurentTimes(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }

    /**
     * Milliseconds of the date text in the pattern (0 when it does not parse).
     */
    public static long getStringToDate(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Unix seconds of a "yyyy-MM-dd" date.
     */
    public static long toSystemTime(String date) {
        return getStringToDate(date, "yyyy-MM-dd") / 1000;
    }

    /**
     * True when the day "yyyy-MM-dd" of date is not after the day of reference.
     */
    public static boolean getDisTimeDAY(String reference, String date) {
        Date r = parse(reference, "yyyy-MM-dd");
        Date d = parse(date, "yyyy-MM-dd");
        return r != null && d != null && !d.after(r);
    }

    /**
     * Compares two "yyyy-MM-dd" dates: 1 start before end, 2 the same day, 3 start after end.
     */
    public static int getTimeCompareSize(String start, String end) {
        long s = getStringToDate(start, "yyyy-MM-dd");
        long e = getStringToDate(end, "yyyy-MM-dd");
        return s < e ? 1 : s == e ? 2 : 3;
    }

    /**
     * Whole days from start to end.
     */
    public static int getGapCount(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return (int) Math.round((dayStart(end) - dayStart(start)) / 86400000.0);
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Time since the given unix seconds: "N年", "N个月" or "N天".
     */
    public static String getAge(String seconds) {
        long s;
        try {
            s = Long.parseLong(seconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return seconds == null ? "" : seconds;
        }
        long days = Math.max(0, (System.currentTimeMillis() / 1000 - s) / 86400);
        if (days >= 365) {
            return days / 365 + "年";
        } else if (days >= 30) {
            return days / 30 + "个月";
        }
        return days + "天";
    }
}
