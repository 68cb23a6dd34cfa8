/*
 * Receives a CommenSignEntity result and has no separate failure method.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.sign.CommenSignEntity;

public interface SignCallback {
    void onSignResult(CommenSignEntity result);
}
