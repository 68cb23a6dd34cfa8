/*
 * Response type holding a list of TodayDailyEntity in data, on BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TodayDailyEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TodayDailyListResult extends BaseResult {
    public List<TodayDailyEntity> data;
}
