/*
 * Result type whose data field carries one DoingDialogEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.DoingDialogEntity;

public class DoingDialogResult extends BaseResult {
    public DoingDialogEntity data;
}
