package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

public class HomeBangEntity extends BaseEntity {
}
