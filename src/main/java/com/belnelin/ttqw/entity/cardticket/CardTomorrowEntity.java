/*
 * A float num paired with a list of ad vouchers held as TicketEntity items.
 */
package com.belnelin.ttqw.entity.cardticket;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CardTomorrowEntity extends BaseEntity {
    public float num;
    public List<TicketEntity> adVouchers;
}
