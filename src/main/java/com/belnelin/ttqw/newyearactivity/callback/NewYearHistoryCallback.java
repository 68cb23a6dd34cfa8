package com.belnelin.ttqw.newyearactivity.callback;

import com.belnelin.ttqw.newyearactivity.entity.NewYearHistoryEntity;

import java.util.List;

/**
 * The user's New Year reward history, or null when it could not be loaded.
 */
public interface NewYearHistoryCallback {
    void callBack(List<NewYearHistoryEntity> history);
}
