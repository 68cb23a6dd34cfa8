/*
 * Response whose data field carries a list of NewLotteryRollEntity entries on top of BaseResult.
 */
package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newlottery.entity.NewLotteryRollEntity;

import java.util.List;

public class NewLotteryRollResult extends BaseResult {
    public List<NewLotteryRollEntity> data;
}
