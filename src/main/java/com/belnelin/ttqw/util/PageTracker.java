/*
 * Passes a page name, together with the application instance, to EventTracker.trackPage; every
 * other method is an alias for onPage, so each call forwards exactly once.
 */
package com.belnelin.ttqw.util;

import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.manager.EventTracker;

/**
 * Counts a page view as an analytics event.
 */
public class PageTracker {

    public static void onPage(String page) {
        EventTracker.trackPage(YdApplication.getInstance(), page);
    }

    public static void onPageStart(String page) {
        onPage(page);
    }

    public static void onPageShow(String page) {
        onPage(page);
    }

    public static void track(String page) {
        onPage(page);
    }

    public static void trackPage(String page) {
        onPage(page);
    }
}
