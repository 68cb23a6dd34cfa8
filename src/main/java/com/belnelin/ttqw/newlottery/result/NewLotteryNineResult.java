package com.belnelin.ttqw.newlottery.result;

import com.belnelin.ttqw.http.result.BaseResult;

public class NewLotteryNineResult extends BaseResult {
}
