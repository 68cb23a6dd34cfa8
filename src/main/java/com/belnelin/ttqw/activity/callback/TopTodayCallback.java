/*
 * Hands over one TaskTopTodayEntity through callbackData.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;

public interface TopTodayCallback {
    void callbackData(TaskTopTodayEntity entity);
}
