/*
 * Marker interface that adds nothing to TicketDataCallback and only gives it another name.
 */
package com.belnelin.ttqw.activity.callback;

public interface TicketCallback extends TicketDataCallback {
}
