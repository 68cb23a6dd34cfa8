/*
 * Single-method callback handing one NewLotteryTaskEntity to its receiver.
 */
package com.belnelin.ttqw.newlottery.callback;

import com.belnelin.ttqw.newlottery.entity.NewLotteryTaskEntity;

public interface TaskCallback {
    public void callback(NewLotteryTaskEntity task);
}
