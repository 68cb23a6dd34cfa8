/*
 * Response type whose data field holds a CplGameListEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplGameListEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplGameListResult extends BaseResult {
    public CplGameListEntity data;
}
