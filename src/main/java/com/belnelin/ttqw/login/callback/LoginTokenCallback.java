package com.belnelin.ttqw.login.callback;

/**
 * Result of the one-tap login page: the token to send to the server, or a failure.
 */
public interface LoginTokenCallback {
    void onToken(String token);

    void onFail();
}
