/*
 * Delivers one string result, or signals through onEmpty that there is none.
 */
package com.belnelin.ttqw.activity.callback;

public interface StringCallback {
    void onStringResult(String string);
    void onEmpty();
}
