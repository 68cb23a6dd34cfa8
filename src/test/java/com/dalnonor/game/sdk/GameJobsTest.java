/*
 * Exercises the game SDK from the page's side. Each test calls methods on the GameBridge object
 * the game WebView registers, then waits for the script the SDK evaluates back into the page.
 * Setup points the SDK at a StandIn server through ttqw.gameBaseUrl, initialises GameSdk and
 * completes a platform login. It then opens the hall, has its JsBridge start a game, and keeps
 * that start intent so the game screen can be opened again. Nothing runs until the main looper is
 * idled, so every wait is a loop of short idles with a real sleep between them, giving network
 * work time to finish.
 */
package com.dalnonor.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.GameSdk;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.opensdk.PlayTimeRewardInfo;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdEarningGameAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;
import com.dalnonor.game.sdk.suit.SuitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.StandIn;

/**
 * A game page's calls through window.GameBridge, from the hall to the game, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private PlatformIdentityVo identity;
    private Intent play;
    private WebView page;

    /**
     * Listener class handed to GameSdk through setGameListenerClass; its SDK callbacks do nothing,
     * and the four ad params only supply fixed code ids.
     */
    public static class Listener extends BaseTTAdEarningGameAdapter {
        public void onFinishShangJinTask(ShangJinGameHandler gameHandler, FinishShangJinTaskResult result) {
        }

        public void onPlayTimeReward(GameHandler gameHandler, PlayTimeRewardInfo rewardInfo) {
        }

        public boolean isDebug() {
            return false;
        }

        public String getAppId() {
            return "";
        }

        public RewardVideoAdParam getRewardVideoAdParam() {
            return new RewardVideoAdParam().setCodeId("reward");
        }

        public FullscreenAdParam getFullscreenAdParam() {
            return new FullscreenAdParam().setCodeId("fullscreen");
        }

        public InteractionAdParam getInteractionAdParam() {
            return new InteractionAdParam().setCodeId("interaction");
        }

        public BannerAdParam getBannerAdParam() {
            return new BannerAdParam().setCodeId("banner");
        }
    }

    @Before
    public void openGame() throws Exception {
        // StandIn picks a free port and returns it; unlike the app's ttqw.baseUrl, this URL has no
        // trailing slash.
        System.setProperty("ttqw.gameBaseUrl", "http://127.0.0.1:" + StandIn.start(0));
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        GameSdk.init(app, new PlatformGameConfig().setAppId("app-1").setSign("sign-1").setGameListenerClass(Listener.class));
        final AtomicReference<PlatformIdentityVo> login = new AtomicReference<>();
        // The login answers asynchronously, and onFail throws so a refused login fails the setup.
        GameSdk.platformLogin(app, new PlatformLoginUser().setUid("7").setNickname("阿七")
                .setHeaderImgUrl("http://127.0.0.1/7.png").setGender(0), new PlatformLoginCallback() {
            public void onSuccess(PlatformIdentityVo vo) {
                login.set(vo);
            }

            public void onFail(ErrMsg msg) {
                throw new AssertionError(msg.getMessage());
            }
        });
        // Up to 500 idles, about 10 s of looper time and 5 s of real time, ending as soon as the
        // identity arrives.
        for (int i = 0; i < 500 && login.get() == null; i++) {
            idle();
        }
        identity = login.get();
        assertNotNull(identity);

        SuitActivity hall = Robolectric.buildActivity(SuitActivity.class).setup().get();
        // The hall's content view holds the WebView as its first child, and the hall page calls
        // its JsBridge interface.
        WebView hallPage = (WebView) ((ViewGroup) hall.findViewById(android.R.id.content)).getChildAt(0);
        Object jsBridge = shadowOf(hallPage).getJavascriptInterface("JsBridge");
        // Invoked reflectively, with the hall's last loaded URL as the final argument; the
        // activity this starts is captured as play.
        method(jsBridge, "androidGotoPlayGame").invoke(jsBridge, false, "0", 1, "1", shadowOf(hallPage).getLastLoadedUrl());
        play = shadowOf(hall).getNextStartedActivity();
        page = playGame();
    }

    private WebView playGame() {
        // The game screen nests the WebView one level deeper, inside the content's first child;
        // the bridge may be registered only after setup, so the loop waits for it.
        GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class, play).setup().get();
        View root = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) ((ViewGroup) root).getChildAt(0);
        for (int i = 0; i < 500 && shadowOf(web).getJavascriptInterface("GameBridge") == null; i++) {
            idle();
        }
        assertNotNull(shadowOf(web).getJavascriptInterface("GameBridge"));
        return web;
    }

    /** Lets the answers still on their way arrive, so no request stays counted in TokenRequest. */
    @After
    public void stopStandIn() {
        // A hundred idles give about 2 s of looper time and 1 s of real time before the server
        // goes away.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        StandIn.stop();
        System.clearProperty("ttqw.gameBaseUrl");
    }

    @Test
    public void loginHandsThePlatformUserToThePage() throws Exception {
        page("login", "onLogin");

        // code joins the stored config's app id and the identity's uid with a colon.
        JSONObject login = JSON.parseObject(awaitCall("onLogin"));
        String appId = GameConfigStore.getConfig(page.getContext()).getAppId();
        assertEquals(appId + ":" + identity.getUid(), login.getString("code"));
        assertEquals(identity.getNickname(), login.getString("nickname"));
    }

    @Test
    public void loginRefusedForAUserWithoutUidLetsTheNextLoginRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final AtomicReference<PlatformIdentityVo> login = new AtomicReference<>();
        PlatformLoginCallback callback = new PlatformLoginCallback() {
            public void onSuccess(PlatformIdentityVo vo) {
                login.set(vo);
            }

            public void onFail(ErrMsg msg) {
                throw new AssertionError(msg.getMessage());
            }
        };
        // A user without a uid is refused synchronously with IllegalArgumentException. The second
        // call shows that the refusal does not hold up the next login.
        try {
            GameSdk.platformLogin(app, new PlatformLoginUser().setNickname("阿七"), callback);
            throw new AssertionError("a user without uid was taken");
        } catch (IllegalArgumentException refused) {
        }

        GameSdk.platformLogin(app, new PlatformLoginUser().setUid("7").setNickname("阿七"), callback);
        for (int i = 0; i < 500 && login.get() == null; i++) {
            idle();
        }
        assertNotNull(login.get());
    }

    @Test
    public void rewardVideoPlaysAndRewardsThePage() throws Exception {
        // The first check's answer is waited for but not examined; the second check must report
        // hasAd as true.
        page("checkAd", "onCheck", 0);
        awaitCall("onCheck");
        page("checkAd", "onCheckAgain", 0);
        assertTrue(JSON.parseObject(awaitCall("onCheckAgain")).getBooleanValue("hasAd"));

        page("playAd", "onAd", 0);

        assertEquals("10003,null", awaitCall("onAd"));
    }

    @Test
    public void scoreOfAStartedRoundIsTakenAndFinishesTheBounty() throws Exception {
        page("startGame", "onStart");
        // startGame answers with a boolean first, and true means the round opened.
        assertTrue(awaitCall("onStart").startsWith("true,"));

        page("submitScore", "onScore", 150L);

        // The score answer carries the bounty result under finishShangJinTask, echoing the
        // submitted 150. The rank answer is rank,score, so 1,150 means first place with that
        // score.
        JSONObject task = JSON.parseObject(awaitCall("onScore")).getJSONObject("finishShangJinTask");
        assertEquals(150, task.getLongValue("score"));
        page("getRankData", "onRank");
        assertEquals("1,150", awaitCall("onRank"));
    }

    @Test
    public void scoreWaitingForARoundThatFailsToOpenIsStillSent() throws Exception {
        // With the server stopped, the score is submitted before any round exists, so it has to
        // wait for one.
        StandIn.stop();
        page("submitScore", "onScore", 60L);
        // The round starts as the score's own drain falls due, so that drain finds it still opening.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        page("startGame", "onStart");
        assertTrue(awaitCall("onStart").startsWith("false,"));

        // The failed round must still let the waiting score go out and fail, which shows as
        // exactly one toast.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());
        // The toast uses its own view, whose android.R.id.message TextView carries the text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("成绩提交失败：网络异常", toast.getText().toString());
    }

    @Test
    public void rankingListShowsTheSubmittedScore() throws Exception {
        page("startGame", "onStart");
        awaitCall("onStart");
        page("submitScore", "onScore", 40L);
        awaitCall("onScore");

        JSONArray rankings = new JSONArray();
        // getRankings returns its JSON synchronously but can be empty until the ranking is
        // fetched, so it is polled between idles.
        for (int i = 0; i < 500 && rankings.isEmpty(); i++) {
            idle();
            rankings = JSON.parseArray((String) page("getRankings"));
        }
        assertEquals(1, rankings.size());
        assertEquals(40, rankings.getJSONObject(0).getLongValue("score"));
        assertEquals(identity.getNickname(), rankings.getJSONObject(0).getString("nickname"));
    }

    @Test
    public void savedGameDataComesBackWhenTheGameIsOpenedAgain() throws Exception {
        // setUserGameData takes the data as a JSON string; the idles give the save time to reach
        // StandIn before the screen is rebuilt.
        page("setUserGameData", "{\"level\":3,\"coins\":120}");
        for (int i = 0; i < 100; i++) {
            idle();
        }

        // Builds a new game screen from the same start intent, so the data has to come back
        // through a fresh page and bridge.
        page = playGame();
        page("getUserGameData", "onData");

        // The callback argument is a JavaScript string literal holding JSON. Wrapping it in
        // brackets makes a one-element JSON array whose first element is that JSON text, which is
        // parsed again to read level 3.
        assertEquals(3, JSON.parseObject(JSON.parseObject("[" + awaitCall("onData") + "]", JSONArray.class).getString(0)).getIntValue("level"));
    }

    /**
     * Calls a GameBridge method by name on the current page's bridge and returns what that method
     * returns.
     */
    private Object page(String name, Object... args) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("GameBridge");
        return method(bridge, name).invoke(bridge, args);
    }

    /** The arguments of the page's callback once the SDK calls it. */
    private String awaitCall(String callback) {
        // The SDK calls back by evaluating (window['name']||function(){})(args). Stripping that
        // head and the closing parenthesis leaves the argument list, for example 1,150 for onRank.
        // Only the latest evaluated script is looked at on each turn.
        String head = "(window['" + callback + "']||function(){})(";
        for (int i = 0; i < 500; i++) {
            idle();
            String js = shadowOf(page).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(head)) {
                return js.substring(head.length(), js.length() - 1);
            }
        }
        throw new AssertionError("no call of " + callback + "; last: " + shadowOf(page).getLastEvaluatedJavascript());
    }

    private static Method method(Object target, String name) {
        // Takes the first public method with that name, without checking overloads. setAccessible
        // lets the invoke go through even when the declaring class isn't public.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new AssertionError(name);
    }

    private static void idle() {
        // Each call advances the looper by 20 ms and sleeps 10 ms of real time; an interrupt fails
        // the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void twoRankRequestsInARowEachGetTheirOwnAnswer() throws Exception {
        final AtomicReference<String> first = new AtomicReference<>();
        final AtomicReference<String> second = new AtomicReference<>();
        // api is a static field of WebGameBridge. Both fetches are issued before either answer is
        // processed, and each callback must still receive a result of its own.
        WebGameBridge.api.fetchRankData(1, (rank, score) -> first.set(rank + "," + score));
        WebGameBridge.api.fetchRankData(1, (rank, score) -> second.set(rank + "," + score));
        for (int i = 0; i < 500 && (first.get() == null || second.get() == null); i++) {
            idle();
        }

        assertNotNull(first.get());
        assertNotNull(second.get());
    }
}
