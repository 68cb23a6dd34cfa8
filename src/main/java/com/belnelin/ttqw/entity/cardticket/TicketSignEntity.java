/*
 * A ticket id and status together with a date string.
 */
package com.belnelin.ttqw.entity.cardticket;

import com.belnelin.ttqw.entity.BaseEntity;

public class TicketSignEntity extends BaseEntity {
    public int ticketId;
    public int ticketStatus;
    public String strDate;
}
