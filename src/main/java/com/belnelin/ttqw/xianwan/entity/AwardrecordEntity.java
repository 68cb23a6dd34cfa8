package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class AwardrecordEntity extends BaseEntity {
}
