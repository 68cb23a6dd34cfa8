/*
 * Push weighting for one ad: its id, weight and weight used, plus doing and today values.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskPushEntity extends BaseEntity {
    public int adId;
    public int weight;
    public int weightUsed;
    public int doing;
    public int todayTask;
    public String aaa;
}
