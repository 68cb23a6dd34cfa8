/*
 * Returns a card-ticket outcome as a success flag together with its entity.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCplCardTicketEntity;

public interface CardTicketCallback {
    void callBack(boolean success, TaskCplCardTicketEntity data);
}
