/*
 * Reports success with the finished entries; onFail is optional and does nothing by default.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;

import java.util.List;

public interface CpaCallback {
    void onResult(boolean success, List<TaskCpaFinishEntity> list);

    default void onFail() {
    }
}
