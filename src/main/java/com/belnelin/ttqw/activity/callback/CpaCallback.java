package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;

import java.util.List;

public interface CpaCallback {
    void onResult(boolean show, List<TaskCpaFinishEntity> list);

    default void onFail() {
    }
}
