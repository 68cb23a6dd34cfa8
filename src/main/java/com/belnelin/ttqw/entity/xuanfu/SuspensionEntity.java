package com.belnelin.ttqw.entity.xuanfu;

import com.belnelin.ttqw.entity.BaseEntity;

public class SuspensionEntity extends BaseEntity {
}
