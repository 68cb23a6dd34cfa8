/*
 * Fires through timeEnd with an untyped Object value named time.
 */
package com.belnelin.ttqw.activity.callback;

public interface TimeEndCallback {
    void timeEnd(Object time);
}
