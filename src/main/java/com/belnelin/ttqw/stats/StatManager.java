package com.belnelin.ttqw.stats;

import com.umeng.analytics.MobclickAgent;
import com.belnelin.ttqw.YdApplication;

/**
 * Sends named events to the analytics service; a non-empty label is appended to the name.
 */
public class StatManager {
    private static final StatManager instance = new StatManager();

    public static StatManager getInstance() {
        return instance;
    }

    public void trackEvent(String name, String label) {
        String id = label == null || label.isEmpty() ? name : name + "_" + label;
        MobclickAgent.onEvent(YdApplication.getInstance(), id);
    }
}
