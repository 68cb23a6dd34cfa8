/*
 * Response type whose data field holds the record dialog's CplGameLingquDialogEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplGameLingquDialogEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplGameLingquDialogResult extends BaseResult {
    public CplGameLingquDialogEntity data;
}
