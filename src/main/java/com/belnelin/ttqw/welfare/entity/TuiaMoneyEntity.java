/*
 * Carries a float reward amount with total and today's counts.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class TuiaMoneyEntity extends BaseEntity {

    public float reward;
    public int count;
    public int todayCount;

}
