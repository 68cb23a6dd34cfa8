/*
 * Holds a single integer total amount for the check-in feature.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

/**
 * 打卡
 */
public class WelfareDakaEntity extends BaseEntity {

    public int totalAmount;

}
