/*
 * Single-method callback handing one NewLotteryResultEntity to its receiver.
 */
package com.belnelin.ttqw.newlottery.callback;

import com.belnelin.ttqw.newlottery.entity.NewLotteryResultEntity;

public interface ResultCallback {
    public void callback(NewLotteryResultEntity entity);
}
