/*
 * Reports an open or closed toggle state, plus separate start and stop notifications.
 */
package com.belnelin.ttqw.activity.callback;

public interface ToggleCallback {
    void onToggle(boolean open);
    void onStart();
    void onStop();
}
