/*
 * Holds two date strings; the constructor stores its first argument, zhouyi, in monthDayStr and
 * its second in yearMonthDayStr.
 */
package com.belnelin.ttqw.entity;

public class CplBangSelectDataEntity extends BaseEntity {
    public CplBangSelectDataEntity(String zhouyi, String yearMonthDayStr) {
        this.monthDayStr = zhouyi;
        this.yearMonthDayStr = yearMonthDayStr;
    }

    public String yearMonthDayStr;
    public String monthDayStr;
}
