package com.belnelin.ttqw.entity.xuanfu;

import com.belnelin.ttqw.entity.BaseEntity;

public class XuanfuDataInfoEntity extends BaseEntity {
}
