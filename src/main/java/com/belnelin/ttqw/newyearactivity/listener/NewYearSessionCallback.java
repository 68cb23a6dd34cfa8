package com.belnelin.ttqw.newyearactivity.listener;

import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;

/**
 * The current New Year session, or null with the server's code and message.
 */
public interface NewYearSessionCallback {
    void onResult(NewYearCurrentSessionEntity session, int code, String message);
}
