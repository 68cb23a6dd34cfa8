/*
 * Answer envelope whose data field holds a list of CashChoiseEntity options.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.CashChoiseEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class CashChoiseResult extends BaseResult {
    public List<CashChoiseEntity> data;
}
