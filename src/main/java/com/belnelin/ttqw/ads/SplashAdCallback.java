/*
 * Events that a splash ad load reports back to the screen that requested it.
 */
package com.belnelin.ttqw.ads;

public interface SplashAdCallback {
    void onSplashLoaded();
    void onSplashError();
    void onSplashTimeout();
    void onSplashClosed();
    void onSplashClicked();
}
