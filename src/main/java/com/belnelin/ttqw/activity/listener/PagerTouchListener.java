/*
 * Callback pair for a touch going down and then up on a pager.
 */
package com.belnelin.ttqw.activity.listener;

public interface PagerTouchListener {
    void onTouchDown();

    void onTouchUp();
}
