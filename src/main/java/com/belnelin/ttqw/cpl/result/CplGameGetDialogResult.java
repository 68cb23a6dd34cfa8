/*
 * Response type whose data field holds the chance dialog's CplGameGetDialogEntity.
 */
package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.cpl.bean.CplGameGetDialogEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CplGameGetDialogResult extends BaseResult {
    public CplGameGetDialogEntity data;
}
