/*
 * Receives the TaskCplRewardEntity tied to a click through onClick.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;

public interface CplRewardClickCallback {
    void onClick(TaskCplRewardEntity reward);
}
