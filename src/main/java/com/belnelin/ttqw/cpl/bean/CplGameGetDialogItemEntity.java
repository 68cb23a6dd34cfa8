/*
 * One chance entry: its id, target reward, number, status and addChance, all integers.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameGetDialogItemEntity extends BaseEntity {
    public int id;
    public int targetReward;
    public int number;
    public int status;
    public boolean isVisiProgress;//是否显示进度
    public int addChance;
}
