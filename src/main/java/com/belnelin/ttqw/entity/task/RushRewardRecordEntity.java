package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class RushRewardRecordEntity extends BaseEntity {
}
