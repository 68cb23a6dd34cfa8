/*
 * Builds "yyyyMMdd" strings for today and for yesterday, and the list of days between two instants
 * for a date picker, using the device time zone and a Chinese locale. getDateList walks back one
 * calendar day at a time from the end until it reaches the start's date.
 */
package com.belnelin.ttqw.util;

import com.belnelin.ttqw.entity.CplBangSelectDataEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the daily CPL ranking, as "yyyyMMdd".
 */
public class CplDateUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar.SUNDAY is 1, so index 0 is Sunday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    public static String getTodayDate() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String getYesterdayDate() {
        // Subtracts exactly 24 hours from the current time, then formats the resulting instant.
        return format(System.currentTimeMillis() - 24L * 3600 * 1000, "yyyyMMdd");
    }

    /**
     * Every day from start to end (millis), newest first, labelled "MM月dd日 周X".
     */
    public static List<CplBangSelectDataEntity> getDateList(long start, long end) {
        List<CplBangSelectDataEntity> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(end);
        String firstDay = format(start, "yyyyMMdd");
        // If start is after end, the list comes back empty. Otherwise the loop ends only through
        // the break below, since start never changes.
        while (start <= end) {
            long t = day.getTimeInMillis();
            list.add(new CplBangSelectDataEntity(format(t, "MM月dd日") + " " + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1], format(t, "yyyyMMdd")));
            // The start's day is compared by its "yyyyMMdd" string, so the time of day does not
            // matter. For start and end on the same day, one entry is added.
            if (format(t, "yyyyMMdd").equals(firstDay)) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return list;
    }
}
