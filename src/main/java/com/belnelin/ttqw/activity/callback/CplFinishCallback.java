package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;

import java.util.List;

/**
 * hasNext comes with each loaded list; emptiness goes to onEmpty instead.
 */
public interface CplFinishCallback {
    void onFinishLoaded(boolean hasNext, List<TaskCpaFinishEntity> tasks);
    void onEmpty();
}
