/*
 * A reward summary row: time, sum, waitNum and validNumAll. The four-argument constructor also
 * sets viewType but leaves waitNum at 0.
 */
package com.belnelin.ttqw.entity.disciple;

import com.belnelin.ttqw.entity.BaseEntity;

public class TotalRewardEntity extends BaseEntity {
    public String time;
    public float sum;
    public float waitNum;
    public int validNumAll;

    public TotalRewardEntity() {
    }

    public TotalRewardEntity(String time, float sum, int validNumAll, int viewType) {
        this.time = time;
        this.sum = sum;
        this.validNumAll = validNumAll;
        this.viewType = viewType;
    }
}
