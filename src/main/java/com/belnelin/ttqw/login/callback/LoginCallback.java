package com.belnelin.ttqw.login.callback;

/**
 * Told when the one-tap login number prefetch has answered, whatever the result.
 */
public interface LoginCallback {
    void callback();
}
