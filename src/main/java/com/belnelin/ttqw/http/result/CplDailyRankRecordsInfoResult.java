/*
 * Result type whose data field carries one CplDailyRankRecordsInfoEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.CplDailyRankRecordsInfoEntity;

public class CplDailyRankRecordsInfoResult extends BaseResult {
    public CplDailyRankRecordsInfoEntity data;
}
