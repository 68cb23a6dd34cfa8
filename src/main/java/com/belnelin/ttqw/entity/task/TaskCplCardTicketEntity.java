/*
 * Holds CPL voucher data: a list of ticket entities and an integer-to-float map of fixed vouchers.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;

import java.util.List;
import java.util.Map;

public class TaskCplCardTicketEntity extends BaseEntity {
    public List<TicketEntity> goldVochersList;
    public Map<Integer, Float> fixVochersMap;
}
