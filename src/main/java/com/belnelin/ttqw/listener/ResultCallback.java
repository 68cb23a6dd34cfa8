/*
 * Callback with finish, success, failure and cancel outcomes carrying string data.
 */
package com.belnelin.ttqw.listener;

public interface ResultCallback {

    void onFinish();

    void onSuccess(String data);

    void onFailure(String code, String msg);

    void onCancel();
}
