/*
 * Asynchronous OAID source answering through GetOaidCallback; PlatformGameConfig names its
 * implementing class.
 */
package com.dalnonor.game.opensdk.oaid;

public interface OaidGetter {
    void getOaid(GetOaidCallback callback);
}
