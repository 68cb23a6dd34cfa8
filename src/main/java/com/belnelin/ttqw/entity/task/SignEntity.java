/*
 * A sign record: a signDay string, reward, rewardAdd and an int status.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class SignEntity extends BaseEntity {
    public String signDay;
    public float reward;
    public float rewardAdd;
    public int status;
}
