/*
 * Response whose data field carries one NewLotteryShowEntity on top of BaseResult.
 */
package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newlottery.entity.NewLotteryShowEntity;

public class NewLotteryShowResult extends BaseResult {
    public NewLotteryShowEntity data;
}
