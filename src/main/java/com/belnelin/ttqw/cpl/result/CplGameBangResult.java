/*
 * Response type whose data field holds a CplGameBangEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplGameBangEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplGameBangResult extends BaseResult {
    public CplGameBangEntity data;
}
