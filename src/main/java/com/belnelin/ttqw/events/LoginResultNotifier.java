package com.belnelin.ttqw.events;

import com.belnelin.ttqw.event.EventPoster;

/**
 * Tells subscribers that the one-tap login page was left, with the type name the page was opened
 * for, as a PairEvent whose first value is RESULT.
 */
public class LoginResultNotifier {
    public static final String RESULT = "login_result";
    private static final LoginResultNotifier instance = new LoginResultNotifier();

    public static LoginResultNotifier getInstance() {
        return instance;
    }

    public void notifyResult(String typeName) {
        EventPoster.getInstance().postPair(RESULT, typeName);
    }
}
