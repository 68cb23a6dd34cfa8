/*
 * Returns a ticket list with a success flag, plus whether tomorrow's data exists and the
 * CardTomorrowEntity for it.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;

import java.util.List;

public interface TicketDataCallback {
    void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity);
}
