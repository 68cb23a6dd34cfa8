/*
 * One row of TaskDialogEntity.stepList, holding ids, type, today flags, reward, a time value and
 * the isCpa and isWxStep markers.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskDialogStep extends BaseEntity {
    public int stepType;
    public int stepId;
    public int showThis;
    public int todayTaskDone;
    public String comment;
    public String todayRight;
    public float reward;
    public long statusTime;
    public boolean isCpa;
    public boolean isWxStep;

    public TaskDialogStep() {
    }

    /**
     * Fills only the two text fields; every number stays 0 and every flag stays false.
     */
    public TaskDialogStep(String comment, String todayRight) {
        this.comment = comment;
        this.todayRight = todayRight;
    }
}
