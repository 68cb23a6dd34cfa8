/*
 * Passes the home page's countdown start and cancel on to the shared NewYearCountdownManager, so a
 * start here replaces any countdown begun elsewhere through that manager.
 */
package com.belnelin.ttqw.manager;

import android.widget.TextView;

/**
 * The home page's New Year countdown (see NewYearCountdownManager).
 */
public class NewYearManager {
    private static final NewYearManager INSTANCE = new NewYearManager();

    public static NewYearManager getInstance() {
        return INSTANCE;
    }

    public void startCountdown(long seconds, TextView view, NewYearCountdownManager.FinishCallback callback) {
        NewYearCountdownManager.getInstance().start(seconds, view, callback);
    }

    public void cancelCountdown() {
        NewYearCountdownManager.getInstance().cancel();
    }
}
