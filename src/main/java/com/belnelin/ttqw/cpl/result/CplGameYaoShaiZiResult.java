/*
 * Response type whose data field holds a CplGameYaoShaiZiEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplGameYaoShaiZiEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplGameYaoShaiZiResult extends BaseResult {
    public CplGameYaoShaiZiEntity data;
}
