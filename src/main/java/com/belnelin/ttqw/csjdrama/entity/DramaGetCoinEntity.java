/*
 * Plain holder for the current and daily-limit counts of unlock and timed coin claims, plus a
 * float price per watch.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧赚取金币入口数据
public class DramaGetCoinEntity extends BaseEntity {

    public int unlockCount; // 看剧解锁金币可领取当前次数
    public int unlockCountLimit; // 看剧解锁金币每日可领取总次数
    public int timeCount; // 定时领取金币可领取当前次数
    public int timeCountLimit; // 定时领取金币可领取总次数
    public float price;//看剧一次金额

}
