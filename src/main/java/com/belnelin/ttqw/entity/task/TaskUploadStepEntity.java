/*
 * A task step with ids, types, status, timing, reward parts, texts, and the answer and upload
 * items it needs. Only the selection flag is kept behind accessors.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class TaskUploadStepEntity extends BaseEntity {
    public String title;
    public int stepId;
    public int stepType;
    public int stepAdType;
    public int status;
    public int showStatus;
    public int orderId;
    public int remainTime;
    public int endSecond;
    public int thisToday;
    public int todayTaskDone;
    public float reward;
    public float vipAdd;
    public float newAdd;
    public float cardMoney;
    public String describle;
    public String tips;
    public String stepTime;
    public String examineHourTip;
    public String tabName;
    public String packageId;
    public boolean isMmine;
    public TaskAnswerEntity taskAnswerEntity;
    /**
     * Upload items the step asks for; the field stays null unless filled.
     */
    public List<TaskUploadItemEntity> taskUploadItemEntities;
    /**
     * The only private field; it starts false and is read and written only through isSelected and
     * setSelected.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
