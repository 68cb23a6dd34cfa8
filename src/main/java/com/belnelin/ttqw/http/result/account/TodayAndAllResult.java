/*
 * Answer envelope whose data field holds a single TodayAndAllEntity value.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.TodayAndAllEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TodayAndAllResult extends BaseResult {
    public TodayAndAllEntity data;
}
