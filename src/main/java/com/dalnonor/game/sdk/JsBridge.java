/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. They let the page close
 * its activity, launch a game, hide the splash view and start an X5Manager install. Each method
 * first returns silently when the held activity is already destroyed, since page calls can arrive
 * after it closes. These methods are invoked on a WebView background thread, so hideSplash posts
 * its UI work with runOnUiThread.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.utils.ActivityUtil;
import com.dalnonor.game.utils.GameLauncher;
import com.dalnonor.game.utils.ParamUtil;
import com.dalnonor.game.utils.WindowUtil;

public class JsBridge {
    private final FragmentActivity activity;

    public JsBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void androidClose() {
        if (ActivityUtil.isDestroyed(activity)) return;
        activity.finish();
    }

    @JavascriptInterface
    public void androidGotoPlayGame(boolean isThirdParty,
                                    String gameModeText,
                                    int gameType,
                                    String gameIdText,
                                    String url) {
        if (ActivityUtil.isDestroyed(activity)) return;
        try {
            // gameMode and gameId arrive as text and are parsed here. A parse error, for example
            // when gameIdText is not a number, or any launch failure is shown as a long toast
            // carrying the exception message.
            int gameMode = ParamUtil.parseInt(gameModeText, "无效gameMode");
            long gameId = ParamUtil.parseLong(gameIdText, "");
            GameLauncher.launch(activity, new GameBase<>()
                    .setThirdParty(isThirdParty)
                    .setGameType(gameType)
                    .setGameMode(gameMode)
                    .setGameId(gameId)
                    .setGameUrl(url));
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showLong("启动游戏失败(1)：" + e.getMessage());
        }
    }

    @JavascriptInterface
    public void hideSplash() {
        if (ActivityUtil.isDestroyed(activity)) return;
        if (activity instanceof GameWebViewActivity) {
            // Only GameWebViewActivity has hideSplash, so other hosts ignore this call.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((GameWebViewActivity) activity).hideSplash("canvas");
                }
            });
        }
    }

    @JavascriptInterface
    public void useX5() {
        if (ActivityUtil.isDestroyed(activity)) return;
        // X5Manager state is reset before a fresh install. If installation fails, a dialog shows
        // the reason, and its button closes the activity unless it is already destroyed.
        X5Manager.reset();
        WindowUtil.showLoading(activity);
        com.blankj.utilcode.util.ToastUtils.showLong("当前环境可能无法正常游戏，正在尝试切换独立内核，请稍候...");
        X5Manager.install(activity, new X5Manager.X5Callback() {

            @Override
            protected Activity getContext() {
                return activity;
            }

            @Override
            public void onFail(String failReason) {
                ActivityUtil.showDialog(activity, "", failReason, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityUtil.isDestroyed(activity)) return;
                        activity.finish();
                    }
                });
            }
        });
    }
}
