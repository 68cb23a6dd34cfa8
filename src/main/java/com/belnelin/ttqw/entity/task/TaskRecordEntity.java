/*
 * A task history row: every TaskEntity field plus the step name, time text, step and data types,
 * review hours and reward amounts.
 */
package com.belnelin.ttqw.entity.task;

public class TaskRecordEntity extends TaskEntity {
    public String adLogo;
    public String adStepName;
    public String timeStr;
    public int stepType;
    public int adDataType;
    public int dataSource;
    public int examineHour;
    public float reward;
    public float newReward;
    public float vipReward;
    public float totalEarn;
}
