/*
 * Response type with one TaskTopTodayEntity in data, passed on by fetchTaskTopToday.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskTopTodayResult extends BaseResult {
    public TaskTopTodayEntity data;
}
