/*
 * Receives the OAID string once an OaidGetter has obtained it.
 */
package com.dalnonor.game.opensdk.oaid;

public interface GetOaidCallback {
    void onSuccess(String oaid);
}
