/*
 * A session number and its start time, kept as a string.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearConfigEntity extends BaseEntity {
    public int sessionNum;
    public String startTime;
}
