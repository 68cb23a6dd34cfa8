/*
 * Serializable SDK settings built from a PlatformGameConfig, holding the app id, the sign and the
 * class names of a game listener and an optional OAID getter. The listener and getter instances
 * are transient and created lazily by reflection from those names on first request, so a
 * deserialized copy rebuilds them. Both lazy getters are synchronized, so each instance is created
 * at most once per SdkConfig, and both turn any loading failure into an IllegalStateException with
 * a numbered message.
 */
package com.dalnonor.game.sdk;

import android.util.Log;

import com.dalnonor.game.opensdk.BasicGameListener;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.dalnonor.game.opensdk.oaid.OaidGetter;

import java.io.Serializable;

public class SdkConfig implements Serializable {

    private String appId;
    private String sign;
    private String gameListenerClassName;
    private String oaidGetterClassName;
    /**
     * Transient: not serialized, so it is null after deserialization and is rebuilt from
     * gameListenerClassName.
     */
    private transient BasicGameListener gameListener;
    private transient OaidGetter oaidGetter;

    public static SdkConfig of(PlatformGameConfig platformGameConfig) {
        SdkConfig sdkConfig = new SdkConfig()
                .setAppId(platformGameConfig.getAppId())
                .setSign(platformGameConfig.getSign())
                .setGameListenerClassName(platformGameConfig.getGameListenerClass().getName());
        // Set only when the platform config names a getter class.
        if (platformGameConfig.getOaidGetterClass() != null) {
            sdkConfig.setOaidGetterClassName(platformGameConfig.getOaidGetterClass().getName());
        }
        return sdkConfig;
    }

    public String getAppId() {
        return appId;
    }

    public String getSign() {
        return sign;
    }

    public synchronized BasicGameListener getGameListener() {
        if (gameListener == null) {
            try {
                Class gameListenerClass = Class.forName(gameListenerClassName);
                // Class.newInstance needs an accessible no-argument constructor; errors from it, a
                // failed cast or a null class name land in the generic catch.
                gameListener = (BasicGameListener) gameListenerClass.newInstance();
            } catch (ClassNotFoundException e) {
                Log.w("321game-sdk", e.getMessage(), e);
                throw new IllegalStateException("系统错误(21)");
            } catch (Exception e) {
                Log.w("321game-sdk", e.getMessage(), e);
                throw new IllegalStateException("系统错误(22)");
            }
        }

        return gameListener;
    }

    public synchronized OaidGetter getOaidGetter() {
        if (oaidGetter == null) {
            try {
                // A null name means no getter is configured, so nothing is loaded and null is
                // returned on every call.
                if (oaidGetterClassName != null) {
                    Class getterClass = Class.forName(oaidGetterClassName);
                    oaidGetter = (OaidGetter) getterClass.newInstance();
                }
            } catch (ClassNotFoundException e) {
                Log.e("321game-sdk", e.getMessage(), e);
                throw new IllegalStateException("系统错误(23)");
            } catch (Exception e) {
                Log.e("321game-sdk", e.getMessage(), e);
                throw new IllegalStateException("系统错误(24)");
            }
        }

        return oaidGetter;
    }

    public String getOaidGetterClassName() {
        return oaidGetterClassName;
    }

    public SdkConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SdkConfig setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public SdkConfig setGameListenerClassName(String gameListenerClassName) {
        this.gameListenerClassName = gameListenerClassName;
        return this;
    }

    public SdkConfig setOaidGetterClassName(String oaidGetterClassName) {
        this.oaidGetterClassName = oaidGetterClassName;
        return this;
    }
}
