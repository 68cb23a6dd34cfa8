/*
 * A BaseResult whose data field carries one NewYearSecondEntity.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newyearactivity.entity.NewYearSecondEntity;

public class NewYearSecondResult extends BaseResult {
    public NewYearSecondEntity data;
}
