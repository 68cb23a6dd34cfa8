/*
 * A BaseResult whose data field carries a list of NewYearHistoryEntity.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newyearactivity.entity.NewYearHistoryEntity;

import java.util.List;

public class NewYearHistoryResult extends BaseResult {
    public List<NewYearHistoryEntity> data;
}
