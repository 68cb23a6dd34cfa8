/*
 * Describes one reward step of a CPL task as plain public fields: ids, status, position, click
 * count and time, amounts and description.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCplRewardEntity extends BaseEntity {
    public int adId;
    public int stepId;
    public int stepType;
    public int status;
    public int pos;
    public int clickCount;
    public float reward;
    public float cardMoney;
    public String describle;
    public boolean hasWX;
    public long clickTime;
}
