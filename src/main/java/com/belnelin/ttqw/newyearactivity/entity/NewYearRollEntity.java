package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearRollEntity extends BaseEntity {
}
