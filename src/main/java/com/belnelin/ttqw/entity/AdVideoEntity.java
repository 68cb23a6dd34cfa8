/*
 * Holds an ad video's url with its count, time and todayCount values.
 */
package com.belnelin.ttqw.entity;

public class AdVideoEntity extends BaseEntity {
    public String url;
    public int count;
    public int time;
    public int todayCount;
}
