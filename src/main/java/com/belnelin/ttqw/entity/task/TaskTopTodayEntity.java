/*
 * Today's top task status: its type, times claimed and whether a reward was taken.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskTopTodayEntity extends BaseEntity {
    public int type;
    public int getTimes;
    public boolean getReward;
}
