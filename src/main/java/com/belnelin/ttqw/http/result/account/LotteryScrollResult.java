/*
 * Answer envelope whose data field holds a list of LotteryScrollEntity entries for display.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.LotteryScrollEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class LotteryScrollResult extends BaseResult {
    public List<LotteryScrollEntity> data;
}
