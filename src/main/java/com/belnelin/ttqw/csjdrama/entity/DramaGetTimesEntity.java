/*
 * Plain holder for the current counts and limits of unlock claims and timed claims.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧赚取剧币入口数据
public class DramaGetTimesEntity extends BaseEntity {

    public int unlockCount; // 看剧解锁可领取当前次数
    public int unlockCountLimit; // 看剧解锁每日可领取总次数
    public int timeCount; // 定时领取可领取当前次数
    public int timeCountLimit; // 定时领取可领取总次数

}
