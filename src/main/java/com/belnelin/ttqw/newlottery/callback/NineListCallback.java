/*
 * Single-method callback delivering a list of NewLotteryNineEntity items.
 */
package com.belnelin.ttqw.newlottery.callback;

import com.belnelin.ttqw.newlottery.entity.NewLotteryNineEntity;

import java.util.List;

public interface NineListCallback {
    public void callback(List<NewLotteryNineEntity> entity);
}
