/*
 * An unfinished task row: title, logo, jump data, old reward sum and remaining days.
 */
package com.belnelin.ttqw.entity;

public class TaskNotDoneEntity extends BaseEntity {
    public String title;
    public String logo;
    public String jumpData;
    public float oldRewardSum;
    public int remainDay;
}
