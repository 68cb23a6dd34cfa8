/*
 * Answer envelope whose data field holds a single TaskCplCardTicketEntity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskCplCardTicketEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskCplCardTicketResult extends BaseResult {
    public TaskCplCardTicketEntity data;
}
