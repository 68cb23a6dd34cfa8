/*
 * One day string paired with its float reward.
 */
package com.belnelin.ttqw.entity.sign;

import com.belnelin.ttqw.entity.BaseEntity;

public class SignDayEntity extends BaseEntity {
    public String day;
    public float reward;
}
