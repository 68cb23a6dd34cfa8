/*
 * Response wrapper carrying the claimed envelope amount in data.
 */
package com.belnelin.ttqw.everydayhongbao.result;

import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoLinquEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class EveryDayHongLingquResult extends BaseResult {
    public EveryDayHongBaoLinquEntity data;
}
