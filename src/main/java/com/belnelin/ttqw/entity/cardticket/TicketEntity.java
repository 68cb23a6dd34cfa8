/*
 * One voucher: ids, scope, status, type, step number, amount, date string and an isTomorrow flag.
 * OverlayHelper counts lists of these.
 */
package com.belnelin.ttqw.entity.cardticket;

import com.belnelin.ttqw.entity.BaseEntity;

public class TicketEntity extends BaseEntity {
    public int voucherId;
    public int voucherScope;
    public int voucherStatus;
    public int voucherType;
    public int stepNum;
    public float voucherNum;
    public String strDate;
    public boolean isTomorrow;
}
