/*
 * Checks DateUtil's formatting, day arithmetic and parsing against timestamps that at() builds in
 * the default time zone.
 */
package com.jaltetix.comm_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltetix.comm_dealer.util.DateUtil;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    /**
     * Builds local time in milliseconds. clear() zeroes the seconds and milliseconds so that
     * parsed values compare exactly, and the month is lowered by one because Calendar counts
     * months from 0.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void formatsDatesAndCountdowns() {
        long t = at(2024, 1, 7, 9, 5);
        assertEquals("2024-01-07", DateUtil.formatDate(t));
        assertEquals("20240107", DateUtil.formatDay(t));
        assertEquals("01.07 09:05", DateUtil.formatTime(t, "MM.dd HH:mm"));
        // 3725 s is 1 h 2 min 5 s; the countdown form of 125 s is 2 min 5 s, with no hour field.
        assertEquals("01:02:05", DateUtil.formatSeconds(3725));
        assertEquals("00:00:59", DateUtil.formatDuration(59));
        assertEquals("02:05", DateUtil.formatCountdown(125));
    }

    @Test
    public void comparesCalendarDays() {
        long lateNight = at(2024, 1, 7, 23, 59);
        assertTrue(DateUtil.isSameDay(at(2024, 1, 7, 0, 0), lateNight));
        assertFalse(DateUtil.isSameDay(lateNight, at(2024, 1, 8, 0, 0)));
        // 00:01 on the 8th minus 23:59 on the 7th is only two minutes, yet the result is 1. So
        // whole calendar days are compared, first argument minus second.
        assertEquals(1, DateUtil.daysBetween(at(2024, 1, 8, 0, 1), lateNight));
        assertEquals(-1, DateUtil.daysBetween(lateNight, at(2024, 1, 8, 0, 1)));
    }

    @Test
    public void parsesServerDates() {
        assertEquals(at(2024, 1, 7, 9, 5), DateUtil.parseTime("2024-01-07 09:05:00"));
        assertEquals(7, DateUtil.getDayOfMonth(DateUtil.parse("2024-01-07")));
        // 7 January 2024 was a Sunday, so Sunday maps to 0.
        assertEquals(0, DateUtil.getDayOfWeek("2024-01-07"));
        assertEquals("20", DateUtil.formatHour("2024-02-09 20:00:00"));
    }
}
