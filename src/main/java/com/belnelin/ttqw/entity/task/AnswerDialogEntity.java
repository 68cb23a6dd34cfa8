/*
 * An answer result: reward with vipAdd and newAdd, status, today's done count, and the step time.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class AnswerDialogEntity extends BaseEntity {
    public float reward;
    public float vipAdd;
    public float newAdd;
    public int status;
    public int todayTaskDone;
    public String stepTime;
}
