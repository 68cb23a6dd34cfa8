/*
 * Answer envelope whose data field holds a list of CashRecordEntity rows.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.CashRecordEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class CashRecordResult extends BaseResult {
    public List<CashRecordEntity> data;
}
