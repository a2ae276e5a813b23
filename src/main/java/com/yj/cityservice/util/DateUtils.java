package com.yj.cityservice.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions. Server times are "yyyy-MM-dd HH:mm:ss" (orders, flash sales) or
 * "yyyy.MM.dd HH:mm:ss" (convenient posts); a time without seconds ("2024-5-3 18:00") is read too.
 */
public final class DateUtils {

    /**
     * Patterns are tried in order. parse accepts text with extra characters after a match, so the
     * pattern with seconds must come before the one without, or the seconds would be lost.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy.MM.dd HH:mm:ss"};

    private DateUtils() {
    }

    private static Date parse(String date) {
        if (date != null) {
            for (String pattern : PATTERNS) {
                try {
                    // A new formatter is made for each call because a SimpleDateFormat keeps parse
                    // state and must not be shared between threads. Times are read in the device's
                    // time zone.
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
                } catch (ParseException ignored) {
                }
            }
        }
        return null;
    }

    /** The time in seconds since the epoch, 0 when it cannot be read. */
    public static long date2TimeStamp(String date) {
        // Integer division drops the milliseconds: 1565150400999 ms becomes 1565150400 s.
        return date2TimeStamp2(date) / 1000;
    }

    /** The time in milliseconds since the epoch, 0 when it cannot be read. */
    public static long date2TimeStamp2(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getMonths() {
        // Calendar.MONTH counts from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The hour of the day (0-23) of a time in milliseconds. */
    public static int getHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** A time in milliseconds written with the given pattern. */
    public static String getDateToLong(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A millisecond string such as "1565150400000" written "yyyy-MM-dd HH:mm". */
    public static String getDateToString(String time) {
        // Long.parseLong throws NumberFormatException on null or on text that is not digits.
        return getDateToLong(Long.parseLong(time), "yyyy-MM-dd HH:mm");
    }

    /** A millisecond string written "yyyy-MM-dd". */
    public static String getDateToString4(String time) {
        return getDateToLong(Long.parseLong(time), "yyyy-MM-dd");
    }

    /** A second string such as "1565150400" written "yyyy-MM-dd HH:mm". */
    public static String times(String time) {
        return getDateToLong(Long.parseLong(time) * 1000, "yyyy-MM-dd HH:mm");
    }

    /** The date the given number of days from today, "yyyy-MM-dd". */
    public static String getFetureDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the month and year, and a negative count gives a past
        // date.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return getDateToLong(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** Parses with the given pattern; null when the text does not fit it. */
    public static Date strToDate(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** How long ago: 刚刚, N分钟前, N小时前, 昨天, N天前, then the date itself. */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // These are whole minutes elapsed. A time in the future gives a negative value and shows
        // as 刚刚.
        long diff = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (diff < 1) {
            return "刚刚";
        } else if (diff < 60) {
            return diff + "分钟前";
        } else if (diff < 24 * 60) {
            // For example, 150 minutes gives 2小时前.
            return diff / 60 + "小时前";
        } else if (diff < 2 * 24 * 60) {
            // Anything from 24 to 48 hours ago shows as 昨天, whatever the calendar day.
            return "昨天";
        } else if (diff < 30 * 24 * 60) {
            // The highest shown is 29天前. At 30 days or more the date itself is shown.
            return diff / (24 * 60) + "天前";
        }
        return getDateToLong(date.getTime(), "yyyy-MM-dd");
    }

    /** A server time shown as how long ago it was; text that is no time is shown as it is. */
    public static String getTimeRange(String time) {
        Date date = parse(time);
        // The original text comes back unchanged, so null stays null.
        return date == null ? time : getTimeFormatText(date);
    }
}
