/*
 * A daily goal with type and status, the required and done amounts as floats, a reward and a
 * description.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TodayDailyEntity extends BaseEntity {
    public int type;
    public int status;
    public float requiretTotalNum;
    public float alreadyDoneNum;
    public float reward;
    public String description;
}
