/*
 * Relays ad checks and plays to the game listener from the SDK config, tying each play to its
 * caller's PlayAdCallback. Construction and preloadAd both fetch the config through
 * GameConfigStore and ask the listener to preload. playAd hands the listener a GameAdHandler built
 * on this instance. handlePlaySuccess and handlePlayFail deliver the outcome to the stored
 * callback, and finished lets only the first of them through, logging later ones as warnings.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;

// 负责检查和播放广告
public class SplashLauncher {

    private Activity activity;
    private int adType;
    private PlayAdCallback callback;
    /**
     * 标识是否正在播放广告
     */
    private boolean playing = false;

    private final SdkConfig config;

    private boolean finished; // 是否在playAd里面被调用进入了回调成功/失败，用于检测开发者的回调，如果开发者在同个请求上多次回调就是bug。

    public SplashLauncher(Activity activity, int adType, SdkConfig config) {
        this.activity = activity;
        this.adType = adType;
        this.config = config;
        // Preloading uses the config that GameConfigStore delivers, not necessarily the config
        // passed to this constructor.
        initPreload(activity);
    }

    public static void preloadAd(final Activity activity) {
        initPreload(activity);
    }

    private static void initPreload(final Activity activity) {
        GameConfigStore.withConfig(activity, new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                config.getGameListener().preload(new GameHandler(activity));
            }
        });
    }

    public void checkAd(CheckAdCallback checkCallback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                checkCallback.onResult(new CheckAdSuccessResult().setHasAd(true));
            }
        };

        // The game listener receives checkCallback directly and answers the check itself, so this
        // class never sees the result.
        config.getGameListener().checkAd(new GameHandler(activity), adType, checkCallback);
    }

    /**
     * 播放广告
     */
    public void playAd(boolean landscape, final PlayAdCallback callback) {
        // One instance plays one ad. playing and finished are never cleared, so a later playAd
        // fails at once with the message below.
        if (playing) {
            com.blankj.utilcode.util.ToastUtils.showShort("您的操作太快，请慢一点！");
            callback.onPlayFail("您的操作太快，请慢一点！");
            return;
        }
        playing = true;
        // The callback is kept because the outcome arrives later through handlePlaySuccess or
        // handlePlayFail.
        this.callback = callback;
        // 2 asks for landscape, 1 for portrait.
        int orientation = landscape ? 2 : 1;
        config.getGameListener().playAd(adType, orientation, new GameAdHandler(activity, this));
    }

    public void handlePlaySuccess(PlayAdSuccessResult result) {
        String logString = "广告播放成功！";
        if (!finished) {
            Log.i("321game-sdk", logString);
            callback.onPlaySuccess(result);
            finished = true;
        } else {
            Log.w("321game-sdk", "本次请求已经返回：" + logString);
        }
    }

    public void handlePlayFail(String error) {
        String logString = "广告播放失败:" + error;
        if (!finished) {
            Log.w("321game-sdk", logString);
            callback.onPlayFail(error);
            finished = true;
        } else {
            Log.w("321game-sdk", "本次请求已经返回：" + logString);
        }
    }
}
