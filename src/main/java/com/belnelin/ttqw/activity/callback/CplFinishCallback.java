package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;

import java.util.List;

/**
 * success comes with each loaded list; emptiness goes to onEmpty instead.
 */
public interface CplFinishCallback {
    void onFinishLoaded(boolean success, List<TaskCpaFinishEntity> tasks);
    void onEmpty();
}
