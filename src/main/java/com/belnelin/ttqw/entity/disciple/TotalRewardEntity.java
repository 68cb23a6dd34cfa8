package com.belnelin.ttqw.entity.disciple;

import com.belnelin.ttqw.entity.BaseEntity;

public class TotalRewardEntity extends BaseEntity {
}
