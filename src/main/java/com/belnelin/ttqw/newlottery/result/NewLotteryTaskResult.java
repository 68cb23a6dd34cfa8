/*
 * Response whose data field carries one NewLotteryTaskEntity on top of BaseResult.
 */
package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newlottery.entity.NewLotteryTaskEntity;

public class NewLotteryTaskResult extends BaseResult {
    public NewLotteryTaskEntity data;
}
