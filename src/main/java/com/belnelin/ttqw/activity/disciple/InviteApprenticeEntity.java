package com.belnelin.ttqw.activity.disciple;

import com.belnelin.ttqw.entity.BaseEntity;

public class InviteApprenticeEntity extends BaseEntity {
}
