/*
 * Answer envelope carrying a TicketEntity list in data plus a separate top-level tomorrow field
 * holding one CardTomorrowEntity.
 */
package com.belnelin.ttqw.http.result.cardticket;

import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class NewCardListResult extends BaseResult {
    public CardTomorrowEntity tomorrow;
    public List<TicketEntity> data;
}
