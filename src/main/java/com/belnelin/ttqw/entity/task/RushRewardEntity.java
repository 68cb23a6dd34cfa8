/*
 * A title, a reward, a newVersion int, and a list of RushRewardRecordEntity records.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class RushRewardEntity extends BaseEntity {
    public String title;
    public float reward;
    public int newVersion;
    public List<RushRewardRecordEntity> records;
}
