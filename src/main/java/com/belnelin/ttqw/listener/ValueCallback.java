/*
 * Callback that receives an int value, optionally paired with a float or long.
 */
package com.belnelin.ttqw.listener;

public interface ValueCallback {
    void onValue(final int value);
    void onFloatValue(final int value, final float floatValue);
    void onLongValue(final int value, final long longValue);
}
