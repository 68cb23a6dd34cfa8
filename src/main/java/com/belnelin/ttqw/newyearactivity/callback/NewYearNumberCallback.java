package com.belnelin.ttqw.newyearactivity.callback;

import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;

/**
 * The current New Year session, or null with the server's error code (0 when none came) and
 * message.
 */
public interface NewYearNumberCallback {
    void callBack(NewYearCurrentSessionEntity session, int code, String msg);
}
