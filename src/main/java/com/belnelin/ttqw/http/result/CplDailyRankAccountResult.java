/*
 * Result type whose data field carries one CplDailyRankAccountEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.CplDailyRankAccountEntity;

public class CplDailyRankAccountResult extends BaseResult {
    public CplDailyRankAccountEntity data;
}
