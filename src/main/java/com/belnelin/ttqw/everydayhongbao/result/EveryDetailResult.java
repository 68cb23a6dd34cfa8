/*
 * Response wrapper carrying the envelope record in data.
 */
package com.belnelin.ttqw.everydayhongbao.result;

import com.belnelin.ttqw.everydayhongbao.entity.EveryDayDetailEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class EveryDetailResult extends BaseResult {
    public EveryDayDetailEntity data;
}
