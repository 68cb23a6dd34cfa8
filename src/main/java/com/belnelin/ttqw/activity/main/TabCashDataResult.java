/*
 * A BaseResult response whose data field holds a list of TabCashDataEntity items.
 */
package com.belnelin.ttqw.activity.main;

import com.belnelin.ttqw.entity.home.TabCashDataEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TabCashDataResult extends BaseResult {
    public List<TabCashDataEntity> data;
}
