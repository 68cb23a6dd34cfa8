/*
 * Holds the event's start and end times as strings, plus three session configurations.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearAllSessionEntity extends BaseEntity {
    public String activityStartTime;
    public String activityEndTime;
    public NewYearConfigEntity sessionNum1;
    public NewYearConfigEntity sessionNum2;
    public NewYearConfigEntity sessionNum3;
}
