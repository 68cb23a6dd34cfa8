package com.belnelin.ttqw.newyearactivity.callback;

import com.belnelin.ttqw.newyearactivity.entity.NewYearConfigEntity;

/**
 * The New Year event configuration, or null when it could not be loaded.
 */
public interface NewYearConfigCallback {
    void callBack(NewYearConfigEntity config);
}
