/*
 * Callback that receives the reward entity a click was made on.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;

public interface RewardClickCallback {
    void onClick(TaskCplRewardEntity entity);
}
