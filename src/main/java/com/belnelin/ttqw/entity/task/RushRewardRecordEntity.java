/*
 * A record: accountId, getTime as a long, rank and reward.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class RushRewardRecordEntity extends BaseEntity {
    public String accountId;
    public long getTime;
    public int rank;
    public float reward;
}
