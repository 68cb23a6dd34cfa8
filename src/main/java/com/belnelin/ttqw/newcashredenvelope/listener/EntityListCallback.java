/*
 * Callback interface that delivers a list of NewCashRedEnvelopeEntity objects through one method.
 */
package com.belnelin.ttqw.newcashredenvelope.listener;

import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

import java.util.List;

public interface EntityListCallback {
    void callback(List<NewCashRedEnvelopeEntity> data);
}
