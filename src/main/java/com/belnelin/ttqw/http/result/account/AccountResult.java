/*
 * Answer envelope whose data field holds a single AccountEntity.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class AccountResult extends BaseResult {
    public AccountEntity data;
}
