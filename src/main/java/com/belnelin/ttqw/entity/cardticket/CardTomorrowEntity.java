package com.belnelin.ttqw.entity.cardticket;

import com.belnelin.ttqw.entity.BaseEntity;

public class CardTomorrowEntity extends BaseEntity {
}
