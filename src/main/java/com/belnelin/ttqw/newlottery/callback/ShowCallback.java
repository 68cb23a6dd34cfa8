/*
 * Single-method callback handing one NewLotteryShowEntity to its receiver.
 */
package com.belnelin.ttqw.newlottery.callback;

import com.belnelin.ttqw.newlottery.entity.NewLotteryShowEntity;

public interface ShowCallback {
    public void callback(NewLotteryShowEntity entity);
}
