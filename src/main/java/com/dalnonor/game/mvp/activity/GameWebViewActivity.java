/*
 * Hosts one web game in a full-screen WebView covered by a splash text until a page finishes
 * loading. Unless the intent marks the game third-party, start-up is a chain: the server opens the
 * game, the user's saved game data is fetched and stored, and only then is a WebGameBridge built
 * and the page loaded with the GameBridge interface and an injected bridge script. Page calls come
 * in through GamePageApi and run on the UI thread against the bridge, which answers through the
 * GameHost send methods that call into the page via callJs. When the activity is destroyed it
 * reports the game closed and clears the stored data.
 */
package com.dalnonor.game.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.dalnonor.base.activity.BaseActivity;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.BasicGameListener;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdEarningGameAdapter;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;
import com.dalnonor.game.sdk.ApiCallback;
import com.dalnonor.game.sdk.ApiResult2;
import com.dalnonor.game.sdk.GameApi;
import com.dalnonor.game.sdk.GameConfigStore;
import com.dalnonor.game.sdk.JsBridge;
import com.dalnonor.game.sdk.JsCallback;
import com.dalnonor.game.sdk.JsonUtil;
import com.dalnonor.game.sdk.LoginInfo;
import com.dalnonor.game.sdk.OpenGameInfo;
import com.dalnonor.game.sdk.PlatformLoginStore;
import com.dalnonor.game.sdk.PlayTimeRewardInfo2;
import com.dalnonor.game.sdk.RankingResult;
import com.dalnonor.game.sdk.UserGameData;
import com.dalnonor.game.sdk.WebGameBridge;
import com.dalnonor.game.utils.ActivityUtil;

import java.util.UUID;

/**
 * Plays one web game: opens it on the server, loads its saved data, then shows its page with the
 * game bridge ("GameBridge") and the page bridge ("JsBridge") added.
 */
public class GameWebViewActivity extends BaseActivity implements WebGameBridge.GameHost {
    /**
     * Intent keys: the game id (0 if absent), a page address that overrides the server's, and a
     * flag that skips the server steps.
     */
    public static final String EXTRA_GAME_ID = "gameId";
    public static final String EXTRA_GAME_URL = "gameUrl";
    public static final String EXTRA_THIRD_PARTY = "thirdParty";

    /**
     * Main-thread handler behind GameHost.postDelayed; onDestroy clears all of its pending tasks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Random for each activity instance, and handed to the bridge through getSessionId.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private WebView webView;
    private View splash;
    private WebGameBridge bridge;
    private long gameId;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        TextView splashText = new TextView(this);
        splashText.setText("游戏加载中...");
        splashText.setTextColor(Color.WHITE);
        splashText.setBackgroundColor(Color.rgb(33, 40, 64));
        splashText.setGravity(Gravity.CENTER);
        splash = splashText;
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the WebView, so the splash lies on top until hideSplash removes it.
        root.addView(splash, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Added before any load, so the first page already sees window.JsBridge;
        // JavascriptInterface objects appear only from the next page load.
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");

        gameId = getIntent().getLongExtra(EXTRA_GAME_ID, 0);
        final String url = getIntent().getStringExtra(EXTRA_GAME_URL);
        // A third-party page gets only the splash-hiding client and JsBridge: no open call, no
        // stored data, no GameBridge and no bridge, so onDestroy sends no close.
        if (getIntent().getBooleanExtra(EXTRA_THIRD_PARTY, false)) {
            webView.setWebViewClient(new SplashClient());
            webView.loadUrl(url);
            return;
        }
        GameApi.submitOpenGame(gameId, new ApiCallback<ApiResult2<OpenGameInfo>>() {
            @Override
            public void onResult(boolean isOk, ErrMsg errMsg, ApiResult2<OpenGameInfo> result) {
                // Answers that arrive after the activity began finishing are dropped; the same
                // check guards each async step here.
                if (isFinishing()) return;
                // The server's code and message replace the local ones, so the dialog shows the
                // server's reason when there is one.
                if (isOk && result != null) errMsg.updateByResponse(result);
                // Failure covers transport errors, a missing result, a non-success result and a
                // success without data.
                if (!isOk || result == null || !result.isSuccess() || result.getData() == null) {
                    fail("开局失败：" + errMsg.getMessage());
                    return;
                }
                loadGameData(result.getData(), url);
            }
        });
    }

    private void loadGameData(final OpenGameInfo info, final String url) {
        WebGameBridge.fetchUserInfo(gameId, new WebGameBridge.UserInfoCallback() {
            @Override
            public void onFail(ErrMsg err) {
                if (isFinishing()) return;
                fail("获取游戏数据失败：" + err.getMessage());
            }

            @Override
            public void onSuccess(UserGameData userGameData) {
                if (isFinishing()) return;
                // Stored before startGame, so the data is in place before the bridge and the page
                // exist.
                WebGameBridge.saveUserGameData(userGameData.getGameData());
                startGame(info, url);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void startGame(OpenGameInfo info, String url) {
        bridge = new WebGameBridge(info, this);
        // Replaces the splash-only client: the bridge script is evaluated on every finished page,
        // and then the splash is hidden.
        webView.setWebViewClient(new SplashClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (bridge != null) view.evaluateJavascript(bridge.buildBridgeScript(), null);
                super.onPageFinished(view, pageUrl);
            }
        });
        // Registered before loadUrl, so the page about to load gets window.GameBridge.
        webView.addJavascriptInterface(new GamePageApi(), "GameBridge");
        // An intent URL wins over the address in the server's game info.
        webView.loadUrl(url != null ? url : info.getGameInfo().getGameUrl());
        bridge.loadRankings();
        bridge.fetchUserRecord();
    }

    private void fail(String message) {
        // Every start-up failure ends the activity once the dialog button is pressed.
        ActivityUtil.showDialog(this, "提示", message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    public void hideSplash(String from) {
        splash.setVisibility(View.GONE);
    }

    private void callJs(final String function, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // The function is looked up on window, and when it is absent a no-op takes the
                // call so the page sees no error. For example, callJs("cb", "1,2") runs
                // (window['cb']||function(){})(1,2).
                webView.evaluateJavascript("(window['" + function + "']||function(){})(" + args + ")", null);
            }
        });
    }

    /**
     * Returns the app's configured game listener only when it is a BaseTTAdEarningGameAdapter,
     * otherwise null; the reward hooks are skipped on null.
     */
    private BaseTTAdEarningGameAdapter earningListener() {
        BasicGameListener listener = GameConfigStore.getConfig(this).getGameListener();
        return listener instanceof BaseTTAdEarningGameAdapter ? (BaseTTAdEarningGameAdapter) listener : null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void sendStartResult(boolean success, String msg, String callbackName, long openGameId) {
        // The arguments form a JavaScript argument list: the boolean, the JSON-quoted message,
        // then the open id.
        callJs(callbackName, success + "," + JsonUtil.toJson(msg) + "," + openGameId);
    }

    @Override
    public void sendUserGameData(String callbackName, String gameData) {
        callJs(callbackName, JsonUtil.toJson(gameData));
    }

    /**
     * A play-time reward that the record shows is claimed at once and handed to the app's listener.
     */
    @Override
    public void sendUserRecord(boolean success, ErrMsg err, PlayTimeRewardInfo2 result) {
        // Claims only when an earning listener exists, the record shows more than 0 coins, and the
        // platform supports play-time rewards.
        final BaseTTAdEarningGameAdapter listener = earningListener();
        if (listener == null || result.getRewardCoins() <= 0
                || !PlatformLoginStore.getPlatformConfig(this).isSupportPlayTimeReward()) return;
        GameApi.receivePlayTimeReward(gameId, new ApiCallback<ApiResult2<PlayTimeRewardInfo2>>() {
            @Override
            public void onResult(boolean isOk, ErrMsg errMsg, ApiResult2<PlayTimeRewardInfo2> reward) {
                // Only a successful claim with data reaches the listener; failures are silent.
                if (isOk && reward != null && reward.isSuccess() && reward.getData() != null) {
                    listener.onPlayTimeReward(new GameHandler(GameWebViewActivity.this), reward.getData());
                }
            }
        });
    }

    @Override
    public void sendSubmitResult(String callbackName, RankingResult result) {
        callJs(callbackName, JsonUtil.toJson(result));
        FinishShangJinTaskResult task = result.getFinishShangJinTask();
        BaseTTAdEarningGameAdapter listener = earningListener();
        if (task != null && listener != null) {
            listener.onFinishShangJinTask(new ShangJinGameHandler(this), task);
        }
        // The user record is fetched again after every score submission, as at start-up.
        bridge.fetchUserRecord();
    }

    @Override
    public void sendRankData(String callbackName, long rank, long bestScore) {
        // Two numbers go in as arguments; for example, rank 3 and best score 1200 give (3,1200).
        callJs(callbackName, rank + "," + bestScore);
    }

    @Override
    public void invokeCallback(String callbackName, JsCallback requestInfo) {
        callJs(callbackName, JsonUtil.toJson(requestInfo));
    }

    /**
     * Hands over the page address, which the WebView gives only on the UI thread.
     */
    @Override
    public void requestPageUrl(final Consumer<String> consumer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the callback once finishing, so the consumer is not handed the URL of a
                // closing page.
                if (!isFinishing()) consumer.accept(webView.getUrl());
            }
        });
    }

    @Override
    public void sendAdResult(String callbackName, int code, String msg) {
        callJs(callbackName, code + "," + JsonUtil.toJson(msg));
    }

    @Override
    public void postDelayed(Runnable task, long delay) {
        // Uses the activity's own handler so that onDestroy can cancel the task.
        handler.postDelayed(task, delay);
    }

    @Override
    public void sendAdCheckResult(String callbackName, CheckAdSuccessResult result) {
        callJs(callbackName, JsonUtil.toJson(result));
    }

    @Override
    public void sendLoginResult(String callbackName, LoginInfo loginInfo) {
        callJs(callbackName, JsonUtil.toJson(loginInfo));
    }

    @Override
    public void finishGame() {
        finish();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending delayed bridge tasks before anything is torn down.
        handler.removeCallbacksAndMessages(null);
        // Only a started game has a bridge; in that case the server is told the game closed, the
        // bridge is cleared and the stored user data is removed.
        if (bridge != null) {
            GameApi.submitCloseGame(bridge.getCloseParams());
            bridge.clear();
            WebGameBridge.clearSavedUserGameData();
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Hides the splash when a page finishes loading; startGame subclasses it to inject the bridge
     * script first.
     */
    private class SplashClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            hideSplash("page");
        }
    }

    /**
     * The calls a game page makes through window.GameBridge; each runs on the UI thread.
     */
    private class GamePageApi {
        /**
         * JavascriptInterface methods run on a WebView background thread, so each call is moved to
         * the UI thread. Calls made before startGame built the bridge are dropped.
         */
        private void run(Runnable task) {
            if (bridge != null) runOnUiThread(task);
        }

        @JavascriptInterface
        public void login(final String callbackName) {
            run(() -> bridge.sendLoginInfo(callbackName));
        }

        @JavascriptInterface
        public void checkAd(final String callbackName, final int adType) {
            run(() -> bridge.checkAd(callbackName, adType));
        }

        @JavascriptInterface
        public void playAd(final String callbackName, final int adType) {
            run(() -> bridge.playAdWithOrientation(callbackName, adType));
        }

        @JavascriptInterface
        public void startGame(final String callbackName) {
            run(() -> bridge.startGame(callbackName));
        }

        @JavascriptInterface
        public void submitScore(final String callbackName, final long score) {
            run(() -> bridge.submitScore(callbackName, score));
        }

        @JavascriptInterface
        public void getRankData(final String callbackName) {
            run(() -> bridge.fetchRankData(callbackName));
        }

        /**
         * Answers the page synchronously, reading the bridge on the WebView's thread, and returns
         * "[]" until the bridge exists.
         */
        @JavascriptInterface
        public String getRankings() {
            return bridge == null ? "[]" : JsonUtil.toJson(bridge.getRankings());
        }

        @JavascriptInterface
        public void setUserGameData(final String json) {
            // gameId comes from the intent, so the data is saved under the game this activity
            // opened.
            run(() -> bridge.setUserGameData(gameId, json));
        }

        @JavascriptInterface
        public void getUserGameData(final String callbackName) {
            run(() -> bridge.fetchUserGameData(callbackName, gameId));
        }

        @JavascriptInterface
        public void sendEvent(final String event, final String value) {
            run(() -> bridge.sendEvent(event, value));
        }

        @JavascriptInterface
        public void sendEventNow(final String event, final String value) {
            run(() -> bridge.sendEventNow(event, value));
        }

        @JavascriptInterface
        public void sendEventWithExtras(final String event, final String name, final String value, final String extras) {
            run(() -> bridge.sendEventWithExtras(event, name, value, extras));
        }

        @JavascriptInterface
        public void closeGame() {
            run(() -> bridge.closeGame());
        }
    }
}
