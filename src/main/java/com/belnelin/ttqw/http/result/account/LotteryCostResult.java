/*
 * Answer envelope whose data field holds a list of LotteryCostEntity entries.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.LotteryCostEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class LotteryCostResult extends BaseResult {
    public List<LotteryCostEntity> data;
}
