/*
 * Response wrapper carrying the raise result in data.
 */
package com.belnelin.ttqw.everydayhongbao.result;

import com.belnelin.ttqw.everydayhongbao.entity.EveryDayTiShengEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class EveryDayHongTiShengResult extends BaseResult {
    public EveryDayTiShengEntity data;
}
