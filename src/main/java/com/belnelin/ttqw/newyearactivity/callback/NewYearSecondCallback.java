package com.belnelin.ttqw.newyearactivity.callback;

import com.belnelin.ttqw.newyearactivity.entity.NewYearSecondEntity;

/**
 * The New Year countdown state, or null with the server's message and code (0 when none came).
 */
public interface NewYearSecondCallback {
    void callBack(NewYearSecondEntity entity, String msg, int code);
}
