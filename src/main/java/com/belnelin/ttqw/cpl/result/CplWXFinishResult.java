/*
 * Response type whose data field holds a CplWXFinishEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplWXFinishEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplWXFinishResult extends BaseResult {
    public CplWXFinishEntity data;
}
