/*
 * One raise task of the daily envelope: type, done status and counts against a standard, texts,
 * jump data, the raise amount and finished-task extras in ex.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayHongBaoConfigEntity extends BaseEntity {
    public int type;
    public int doneStatus;
    public int doneNum;
    public int standardNum;
    public String title;
    public String tip;
    public String icon;
    public String jumpData;
    public float upMoney;
    public TaskFinishDataEntity ex;
}
