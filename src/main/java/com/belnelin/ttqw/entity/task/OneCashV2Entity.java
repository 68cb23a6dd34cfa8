/*
 * A status with a string array adDOLogo and a float array reward.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class OneCashV2Entity extends BaseEntity {
    public int status;
    public String[] adDOLogo;
    public float[] reward;
}
