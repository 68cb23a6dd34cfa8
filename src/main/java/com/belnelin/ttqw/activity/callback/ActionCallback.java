/*
 * A callback without arguments, run when its action happens.
 */
package com.belnelin.ttqw.activity.callback;

public interface ActionCallback {
    void onAction();
}
