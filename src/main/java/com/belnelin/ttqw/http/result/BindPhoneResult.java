/*
 * Answer envelope whose data field holds a single BindPhoneEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.BindPhoneEntity;

public class BindPhoneResult extends BaseResult {
    public BindPhoneEntity data;
}
