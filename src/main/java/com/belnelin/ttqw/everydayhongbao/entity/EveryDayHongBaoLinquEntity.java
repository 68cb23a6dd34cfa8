/*
 * The claimed amount that LingquDialog shows as its prize.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayHongBaoLinquEntity extends BaseEntity {
    public float prize;
}
