/*
 * Returns a TicketEntity list and a success flag together in one call.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.cardticket.TicketEntity;

import java.util.List;

public interface TicketListCallback {
    void calldataList(boolean success, List<TicketEntity> list);
}
