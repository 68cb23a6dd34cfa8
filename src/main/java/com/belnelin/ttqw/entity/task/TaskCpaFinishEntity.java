/*
 * Carries the result of a finished CPA step as plain public fields.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCpaFinishEntity extends BaseEntity {
    public int stepId;
    public int todayTaskDone;
    public long expCreateTime;
}
