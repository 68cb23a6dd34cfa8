/*
 * Ends a phone-binding flow either by cancelling or with a BindPhoneEntity result.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.BindPhoneEntity;

public interface BindPhoneCallback {
    void onCancel();
    void onBindPhone(BindPhoneEntity result);
}
