/*
 * Listener with onOpen, which receives the selected entity, and onCancel, which takes no
 * arguments.
 */
package com.belnelin.ttqw.newcashredenvelope.listener;

import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public interface EnvelopeActionListener {
    void onOpen(NewCashRedEnvelopeEntity entity);
    void onCancel();
}
