/*
 * Response whose data field carries one NewLotteryResultEntity on top of BaseResult.
 */
package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newlottery.entity.NewLotteryResultEntity;

public class NewLotteryResultResult extends BaseResult {
    public NewLotteryResultEntity data;
}
