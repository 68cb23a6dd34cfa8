/*
 * Holds welfare sign-in settings: friend count, today's count, countdown, availability flag and
 * tip text.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

/**
 * 福利中的信息
 */

public class ConfigDataEntity extends BaseEntity {

    public int count;// 签到需要几个好友
    public int todayCount;
    public long time;// 签到需要倒计时
    public boolean isCanDo;
    public String tipsMsg;

}
