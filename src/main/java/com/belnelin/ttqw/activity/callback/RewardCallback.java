/*
 * Callback reporting a success flag together with a float amount.
 */
package com.belnelin.ttqw.activity.callback;

public interface RewardCallback {
    void onResult(boolean success, float amount);
}
