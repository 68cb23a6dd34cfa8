package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskFinishDataEntity extends BaseEntity {
}
