/*
 * Single-method callback delivering a list of NewLotteryRollEntity items.
 */
package com.belnelin.ttqw.newlottery.callback;

import com.belnelin.ttqw.newlottery.entity.NewLotteryRollEntity;

import java.util.List;

public interface RollListCallback {
    public void callback(List<NewLotteryRollEntity> entity);
}
