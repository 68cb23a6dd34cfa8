/*
 * Finished task extras: title, logo, step name, reward and newReward.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskFinishDataEntity extends BaseEntity {
    public String title;
    public String logo;
    public String adStepName;
    public float reward;
    public float newReward;
}
