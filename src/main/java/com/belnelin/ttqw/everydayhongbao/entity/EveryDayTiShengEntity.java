/*
 * The raise result that a finished TishengDialog shows in four views.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayTiShengEntity extends BaseEntity {
    public float prize;
    public float yuanPrize;
    public float zongPrize;
    public String todayStatus;
}
