/*
 * A BaseResult whose data field carries a list of NewYearRollEntity.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newyearactivity.entity.NewYearRollEntity;

import java.util.List;

public class NewYearRollResult extends BaseResult {
    public List<NewYearRollEntity> data;
}
