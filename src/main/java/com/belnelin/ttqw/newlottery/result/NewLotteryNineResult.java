/*
 * Response whose data field carries a list of NewLotteryNineEntity entries on top of BaseResult.
 */
package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newlottery.entity.NewLotteryNineEntity;

import java.util.List;

public class NewLotteryNineResult extends BaseResult {
    public List<NewLotteryNineEntity> data;
}
