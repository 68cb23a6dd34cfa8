package com.belnelin.ttqw.listener;

/**
 * Marks the screens, dialogs and helpers that live on an activity.
 */
public interface ActivityListener {
    /**
     * Lets the holder drop bitmaps it keeps before the screen goes.
     */
    default void checkBitmap() {
    }
}
