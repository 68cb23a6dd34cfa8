/*
 * Config values: an ad id, a list count, a reward amount and a tips message.
 */
package com.belnelin.ttqw.shanhu.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ShanhuConfigEntity extends BaseEntity {
    public int adId;
    public int showListCount;
    public float rewardMoney;
    public String tipsMsg;
}
