/*
 * Fluent configuration holding the app id, a sign string, and the classes chosen for the game
 * listener and the OAID getter. It stores Class objects rather than instances, so nothing is
 * created when the config is built. Every setter returns this, so a config can be assembled in one
 * chained expression.
 */
package com.dalnonor.game.opensdk;

import com.dalnonor.game.opensdk.oaid.OaidGetter;

public class PlatformGameConfig {
    private String appId;
    private String sign;
    private Class<? extends BasicGameListener> gameListenerClass;
    private Class<? extends OaidGetter> oaidGetterClass;

    public String getAppId() {
        return appId;
    }

    public PlatformGameConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public PlatformGameConfig setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public Class<? extends BasicGameListener> getGameListenerClass() {
        return gameListenerClass;
    }

    public PlatformGameConfig setGameListenerClass(Class<? extends BasicGameListener> gameListenerClass) {
        this.gameListenerClass = gameListenerClass;
        return this;
    }

    public Class<? extends OaidGetter> getOaidGetterClass() {
        return oaidGetterClass;
    }

    public PlatformGameConfig setOaidGetterClass(Class<? extends OaidGetter> oaidGetterClass) {
        this.oaidGetterClass = oaidGetterClass;
        return this;
    }
}
