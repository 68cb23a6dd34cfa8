/*
 * Answer envelope whose nested Data sorts entries into five lists: unUse and alreadyUse hold
 * TicketSignEntity items, while today, tomorrow and before hold TicketEntity items.
 */
package com.belnelin.ttqw.http.result.cardticket;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.cardticket.TicketSignEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class CardTicketResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public List<TicketSignEntity> unUse, alreadyUse;
        public List<TicketEntity> today, tomorrow, before;
    }
}
