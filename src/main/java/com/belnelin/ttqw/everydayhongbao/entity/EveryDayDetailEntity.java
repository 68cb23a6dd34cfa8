/*
 * Record data for EveryDayDetailDialog: days, total prize and the entries listed there.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class EveryDayDetailEntity extends BaseEntity {
    public int day;
    public float prize;
    public List<EveryDayDetailListEntity> list;
}
