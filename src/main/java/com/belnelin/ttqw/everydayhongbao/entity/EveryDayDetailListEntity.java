/*
 * One record entry: creation time text, status name and amount.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayDetailListEntity extends BaseEntity {
    public String createTime;
    public String statusName;
    public float needLingqian;
}
