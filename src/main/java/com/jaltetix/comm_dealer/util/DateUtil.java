/*
 * Date and time helpers built on SimpleDateFormat with the China locale and the default time zone.
 * They format epoch millis by pattern, render seconds as clock strings, parse date or date-time
 * text and compare calendar days. Many methods are plain aliases that delegate to one worker. Each
 * call makes a fresh SimpleDateFormat, because that class is not thread-safe.
 */
package com.jaltetix.comm_dealer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** A timestamp in milliseconds, or a "yyyy-MM-dd HH:mm:ss" time, as its date. */
    public static String formatDate(String time) {
        // Text shorter than ten characters is returned whole; null text throws
        // NullPointerException.
        return time.matches("\\d+") ? formatDate(Long.parseLong(time)) : time.substring(0, Math.min(10, time.length()));
    }

    public static String formatDay(long millis) {
        return format(millis, "yyyyMMdd");
    }

    public static String formatSeconds(long seconds) {
        // Hours are not capped at 24: 90061 seconds gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String formatTime(long seconds) {
        return formatSeconds(seconds);
    }

    public static String formatDuration(long seconds) {
        return formatSeconds(seconds);
    }

    public static String secondsToTime(long seconds) {
        return formatSeconds(seconds);
    }

    public static String formatCountdown(long seconds) {
        // Minutes are not capped at 60: 3725 seconds gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Date parse(String text) {
        // More than ten trimmed characters selects the date-time pattern; otherwise it is date
        // only, which parses to local midnight.
        String pattern = text.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            // Wraps the checked ParseException so callers need no throws clause, and keeps it as
            // the cause.
            throw new IllegalArgumentException("Unparseable date: " + text, e);
        }
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static long parseTime(String text) {
        return parse(text).getTime();
    }

    public static long toMillis(String text) {
        return parseTime(text);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static int getDayOfMonth(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(Date date) {
        return getDayOfMonth(date);
    }

    public static int getDayOfWeek(String text) {
        // Calendar numbers Sunday as 1, so subtracting one gives 0 for Sunday through 6 for
        // Saturday.
        return calendar(parse(text)).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String formatHour(String text) {
        // Hour of day from 0 to 23 without zero padding, e.g. "7".
        return String.valueOf(calendar(parse(text)).get(Calendar.HOUR_OF_DAY));
    }

    public static String formatStartDate(String text) {
        // Month and day without padding, each followed by the Chinese month or day character.
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(parse(text));
    }

    public static String formatEndDate(String text) {
        return formatStartDate(text);
    }

    private static long dayIndex(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Shifts UTC millis by the zone and DST offsets before dividing, so the index counts local
        // calendar days; e.g. in UTC+8, 16:00 UTC is 00:00 local and gets the next index.
        return (millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / DAY_MILLIS;
    }

    public static int daysBetween(long first, long second) {
        // Positive when first falls on a later local day than second.
        return (int) (dayIndex(first) - dayIndex(second));
    }

    public static int compareTimes(long first, long second) {
        // Returns -1, 0 or 1, as Long.compare does.
        return Long.compare(first, second);
    }

    public static boolean isSameDay(long first, long second) {
        return dayIndex(first) == dayIndex(second);
    }

    public static boolean isToday(String text) {
        // Unparseable text throws IllegalArgumentException rather than returning false.
        return isSameDay(parseTime(text), System.currentTimeMillis());
    }

    public static long getRemainingMillis() {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over as needed; zeroing the time fields then gives
        // the next local midnight.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() - System.currentTimeMillis();
    }
}
