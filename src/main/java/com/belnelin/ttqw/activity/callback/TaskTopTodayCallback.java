/*
 * Callback that receives the top-today task entity once it has loaded.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;

public interface TaskTopTodayCallback {
    void onLoaded(TaskTopTodayEntity entity);
}
