/*
 * Holds drama config values as plain public int fields with no logic.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧配置参数
public class DramaConfigEntity extends BaseEntity {

    public int circleNum;
    public int firstCircleNum;
    public int freeSet; // 免费集数
    public int lockSet; // 免费后每次解锁集数

}
