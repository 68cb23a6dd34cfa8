/*
 * A BaseResult whose data field carries one NewYearConfigEntity.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newyearactivity.entity.NewYearConfigEntity;

public class NewYearConfigResult extends BaseResult {
    public NewYearConfigEntity data;
}
