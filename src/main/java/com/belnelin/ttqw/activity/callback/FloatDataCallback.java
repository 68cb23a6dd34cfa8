/*
 * Passes a boolean state and a float named power in one call.
 */
package com.belnelin.ttqw.activity.callback;

public interface FloatDataCallback {
    void calldata(boolean state, float power);
}
