/*
 * One video raise task: status, video id, remaining milliseconds and raise amount.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayHongBaoHengEntity extends BaseEntity {
    public int status;
    public int videoId;
    public long remainderMilSec;
    public float upMoney;
}
