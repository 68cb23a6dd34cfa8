/*
 * Holds the SdkConfig created at init in a static field and as JSON in SharedPreferences under
 * nfgame_GameConfig, so it can be restored in a new process. getConfig restores it lazily.
 * withConfig and withTtAdapter turn a missing or unreadable config into the callback's onFail
 * instead of an exception.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;

import com.dalnonor.game.opensdk.BasicGameListener;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTBasicGameAdapter;

public class GameConfigStore {
    private static SdkConfig config;

    static void saveConfig(SdkConfig config) {
        GameConfigStore.config = config;
        com.blankj.utilcode.util.SPUtils.getInstance().put("nfgame_GameConfig", JsonUtil.toJson(config), true);
    }

    public static void withTtAdapter(Context context, AdapterCallback adapterCallback) {
        withConfig(context, new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                BasicGameListener gameListener = config.getGameListener();
                if (gameListener instanceof BaseTTBasicGameAdapter) {
                    adapterCallback.onAdapter((BaseTTBasicGameAdapter) gameListener);
                } else {
                    Log.e("", gameListener.getClass().getName());
                    adapterCallback.onFail(context, "此时无法使用AdApter模式");
                }
            }
        });
    }

    /**
     * Any IllegalArgumentException thrown from inside callback.onConfig is also caught here and
     * reported through onFail.
     */
    public static void withConfig(Context context, AppInfoCallback callback) {
        try {
            SdkConfig config = getConfig(context);
            callback.onConfig(config);
        } catch (IllegalArgumentException e) {
            callback.onFail(context, e.getMessage());
        }
    }

    /**
     * When the stored JSON cannot be parsed, the entry is removed and an IllegalArgumentException
     * is thrown. The synchronized lock keeps two threads from restoring the config at the same
     * time.
     */
    public static synchronized SdkConfig getConfig(Context context) {
        if (config == null) {
            String configJson = com.blankj.utilcode.util.SPUtils.getInstance().getString("nfgame_GameConfig");
            if (configJson == null) {
                throw new IllegalArgumentException("请使用GameSdk.init方法初始化！");
            }
            try {
                config = JsonUtil.fromJson(configJson, SdkConfig.class);
            } catch (Exception e) {
                com.blankj.utilcode.util.SPUtils.getInstance().remove("nfgame_GameConfig");
                throw new IllegalArgumentException("");
            }
        }
        return config;
    }
}
