/*
 * A BaseResult whose data field carries one NewYearCurrentSessionEntity.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;

public class NewYearNumberResult extends BaseResult {
    public NewYearCurrentSessionEntity data;
}
