/*
 * Answer envelope whose data field holds a list of AccountRecordEntity rows.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.AccountRecordEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class AccountListResult extends BaseResult {
    public List<AccountRecordEntity> data;
}
