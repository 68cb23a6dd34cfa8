/*
 * Connects a web game to native services. The game calls public methods with a JS callback name,
 * the bridge fetches configuration, ads, server data or rankings, and it answers through the
 * GameHost held as value. Steps that use the host check it with ActivityUtil.isInvalid, and check
 * it again inside asynchronous callbacks, since it may be gone by then. Game starts and score
 * submissions are paired through pendingOpenGameIds, pendingRequests and submitQueue, and
 * drainSubmitQueue matches them one second after scheduleSubmitDrain. Ad plays are counted in both
 * closeParams and the current RankingSubmission.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import androidx.core.util.Consumer;

import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.utils.ActivityUtil;
import com.dalnonor.game.utils.IdentityStore;
import com.dalnonor.game.utils.MessageFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The JavaScript bridge used by web games.
 */
public class WebGameBridge extends ValueHolder<WebGameBridge.GameHost> {

    /**
     * One static instance shared by every bridge and used by the static fetchUserInfo and
     * fetchGameInfo methods.
     */
    static final OpenGameApi api = new OpenGameApi();

    /**
     * loadRankings clears and refills this same list, so a reference from getRankings sees later
     * loads.
     */
    private List<RankEntry> rankings = new ArrayList<>();
    /**
     * Collects ad plays since the last start or submit: startGame resets it, and submitScore hands
     * it to the request and replaces it with a fresh one.
     */
    private RankingSubmission submission = new RankingSubmission();

    /**
     * Open-game ids from successful starts, oldest first, waiting to be paired with queued score
     * submissions.
     */
    private List<Long> pendingOpenGameIds = new ArrayList<>();

    /**
     * 尚未返回的开局请求数。
     */
    private int pendingRequests = 0;
    /**
     * Score submissions waiting for an open-game id, oldest first; each consumer sends one
     * submission when given an id.
     */
    private List<Consumer<Long>> submitQueue = new ArrayList<>();

    long gameId;

    private CloseGameParams closeParams;

    /**
     * volatile so that a value set on one thread is seen on others; it is read and written only
     * through isBusy and setBusy.
     */
    private volatile boolean busy = false;

    public WebGameBridge(OpenGameInfo gameInfo, GameHost gameHost) {

        // The host becomes value, which every host-dependent method reads.
        super.setValue(gameHost);
        this.gameId = gameInfo.getGameInfo().getGameId();

        // Starts with the open-game id given at construction; the ad hooks later add their counts
        // to it.
        this.closeParams = new CloseGameParams().setOpenGameId(gameInfo.getOpenGameId());
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * 发送登录信息：昵称、头像、性别等
     *
     * @param callbackName 登录回调函数名
     * */
    public void sendLoginInfo(final String callbackName) {
        if (ActivityUtil.isInvalid(this.value)) return;
        final PlatformIdentityVo identity = IdentityStore.getIdentity();
        // Without a stored identity the user is told to log in, and the game's login callback is
        // never called.
        if (identity == null) {
            com.blankj.utilcode.util.ToastUtils.showLong("请先登录app");
            return;
        }
        GameConfigStore.withConfig(value.getActivity(), new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                if (ActivityUtil.isInvalid(value)) return;
                String code = MessageFormatter.format("{}:{}", config.getAppId(), identity.getUid());
                // Gender is passed as the decimal string of the identity's gender value.
                LoginInfo loginParams = new LoginInfo()
                        .setPlatform(config.getAppId())
                        .setCode(code)
                        .setNickname(identity.getNickname())
                        .setAvatar(identity.getHeadImgUrl())
                        .setGender(String.valueOf(identity.getGender()));
                value.sendLoginResult(callbackName, loginParams);
            }
        });
    }

    /**
     * 检查广告。
     *
     * @param callbackName 回调函数名
     * @param adType 广告类型
     * */
    public void checkAd(String callbackName, int adType) {
        if (ActivityUtil.isInvalid(this.value)) return;
        Activity activity = this.value.getActivity();
        // The check itself runs in AdCheckRequest once the configuration has loaded.
        GameConfigStore.withConfig(activity, new AdCheckRequest(this, activity, adType, callbackName));
    }

    /**
     * 按当前屏幕方向播放广告。
     *
     * @param callbackName 回调函数名
     * @param adType 广告类型：视频、插屏等等。
     * */
    public void playAdWithOrientation(String callbackName, int adType) {
        com.blankj.utilcode.util.LogUtils.d("游戏播放：" + callbackName, adType);
        if (ActivityUtil.isInvalid(this.value)) return;
        Activity activity = this.value.getActivity();
        // Only SCREEN_ORIENTATION_LANDSCAPE gives true; any other requested orientation, including
        // unspecified, passes false to the ad request.
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        GameConfigStore.withConfig(activity, new PlayAdRequest(this, activity, adType, landscape, callbackName));
    }



    public void loadRankings() {
        // The list is cleared only when a result arrives, so until then getRankings returns the
        // previous rankings.
        api.fetchRankings(gameId, new OpenGameApi.PlayersCallback() {
            @Override
            public void onResult(List<RankingItem> items) {
                rankings.clear();
                for (RankingItem item : items) {
                    RankEntry rankEntry = new RankEntry();
                    rankEntry.setAvatar(item.getHeadImgUrl());
                    rankEntry.setId(item.getUserId());
                    rankEntry.setNickname(item.getNickName());
                    rankEntry.setScore(item.getScore());
                    rankings.add(rankEntry);
                }
            }
        });
    }

    public void fetchUserRecord() {
        api.fetchPlayRecord(gameId, new OpenGameApi.PlayRecordCallback() {
            @Override
            public void onResult(boolean success, ErrMsg err, PlayTimeRewardInfo2 result) {
                // The host is read when the result arrives, since it may have been cleared; failed
                // or null results are not sent at all.
                GameHost value = WebGameBridge.this.value;
                if (value == null) return;
                if (success && result != null) {
                    value.sendUserRecord(success, err, result);
                }
            }
        });
    }

    public void closeGame() {
        final GameHost value = this.value;
        if (value == null) return;
        value.finishGame();
    }

    public List<RankEntry> getRankings() {
        return rankings;
    }

    public void clearPendingOpenGameIds() {
        // The null check lets this run even if the list is absent; hasPendingOpenGameIds has no
        // such check.
        if (pendingOpenGameIds != null) {
            pendingOpenGameIds.clear();
        }
    }

    public boolean hasPendingOpenGameIds() {
        return !pendingOpenGameIds.isEmpty();
    }

    public boolean isReady() {
        return true;
    }

    public CloseGameParams getCloseParams() {
        return closeParams;
    }

    /**
     * 开始游戏
     *
     * @param callbackName 开局回调函数名
     * */
    public void startGame(final String callbackName) {
        if (ActivityUtil.isInvalid(this.value)) return;
        // The start is reported once the page address arrives, independently of the open-game
        // request below.
        this.value.requestPageUrl(new Consumer<String>() {
            @Override
            public void accept(String pageUrl) {
                if (ActivityUtil.isInvalid(value)) return;
                GameApi.reportPlayAction(value.getActivity(), pageUrl, value.getSessionId(), "start", null);
            }
        });
        // Ad plays counted before this start are discarded from the current submission.
        submission.reset();
        // Raised before the request so that drainSubmitQueue won't give a queued submission id 0
        // while this start is still outstanding.
        pendingRequests++;
        api.openGame(gameId, new OpenGameApi.OpenCallback() {
            @Override
            public void onSuccess(long openGameId) {
                // Lowered on both outcomes and before the host check, so the count stays correct
                // even when the host is gone.
                pendingRequests--;
                if (ActivityUtil.isInvalid(value)) return;
                // The new id waits for a submission; draining is scheduled so that a submission
                // already queued can take it.
                pendingOpenGameIds.add(openGameId);
                value.sendStartResult(true, "开局成功", callbackName, openGameId);
                scheduleSubmitDrain();
            }

            @Override
            public void onFail(ErrMsg errMsg) {
                pendingRequests--;
                if (ActivityUtil.isInvalid(value)) return;
                // A failed start sends -1 as the id and adds nothing to pendingOpenGameIds, but
                // draining still runs because pendingRequests may now be zero.
                value.sendStartResult(false, errMsg.getMessage(), callbackName, -1);
                scheduleSubmitDrain();
            }
        });
    }

    /**
     * Reads an asset line by line, ending each kept line with a newline. On any exception it
     * prints the stack trace and returns null; the finally block closes the stream in every case.
     */
    private String readAssetText(Context context, String filename) {
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                // Only whole-line comments match: outside debug, "   // note" is dropped while "x
                // = 1; // note" is kept.
                if (line != null && (ActivityUtil.isDebug() || !line.matches("^\\s*//.*"))) {
                    // 非调试模式下跳过整行注释
                    builder.append(line).append("\n");
                }
            } while (line != null);
            reader.close();
            is.close();
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public String buildBridgeScript() {
        // With no valid host the game gets an empty script.
        if (ActivityUtil.isInvalid(value)) return "";
        Activity activity = this.value.getActivity();
        try {
            // Any exception in this block, including the one loadUserGameData throws when nothing
            // is saved, is logged and shows the data-error dialog, and the method returns an empty
            // string.
            String playBridgeScript = readAssetText(activity, getBridgeScriptName());
            String localStorageScript = buildLocalStorageScript();
            String userIdScript = "window.android3316UserId='" + DeviceIdUtil.getDeviceId() + "'";
            String userId;
            PlatformIdentityVo identity = IdentityStore.getIdentity();
            SdkConfig sdkConfig = GameConfigStore.getConfig(value.getActivity());
            if (identity != null) {
                userId = identity.getUid();
            } else {
                // Without a login the game user id global is set to an empty string.
                userId = "";
            }
            String appIdScript = "window.androidSdkAppId='" + sdkConfig.getAppId() + "'";
            String gameUserIdScript = "window.android3316GameSdkUserId='" + userId + "'";
            String tokenScript = "window.android3316AppToken='" + TokenStore.getToken() + "'";
            // Pieces are joined with ";\n" so that each one ends as its own statement.
            return playBridgeScript + ";\n" + localStorageScript + ";\n" + userIdScript + ";\n" + appIdScript
                    + ";\n" + gameUserIdScript + ";\n" + tokenScript + ";\n";
        } catch (Exception ex) {
            Log.e("321game-sdk", ex.getMessage(), ex);
            // runOnUiThread builds the dialog on the UI thread whichever thread this method runs
            // on.
            activity.runOnUiThread(new GameDataErrorDialog(WebGameBridge.this, activity));
        }
        return "";
    }

    private String buildLocalStorageScript() {
        String localStorageData = loadUserGameData();
        com.blankj.utilcode.util.LogUtils.d("游戏，初始化H5游戏用户数据：" + localStorageData);
        // The saved text is inserted as the call's argument as it stands, so it has to be valid
        // script, such as the "{}" stored for null.
        return "window.initLocalStorageServerData(" + localStorageData + ");";
    }

    private String getBridgeScriptName() {
        // Debug builds load the readable bridge script and other builds the mixed one, the same
        // isDebug switch that keeps comment lines in readAssetText.
        if (ActivityUtil.isDebug()) {
            return "webView_Bridge.js";
        } else {
            return "webView_Bridge-mix.js";
        }
    }

    public static void saveUserGameData(String gameData) {
        // Null is stored as "{}", so the next load finds non-empty data instead of throwing.
        if (gameData == null) {
            gameData = "{}";
        }
        // The last argument true makes SPUtils commit the write synchronously instead of applying
        // it later.
        com.blankj.utilcode.util.SPUtils.getInstance().put("savedUserGameData", gameData, true);
    }

    private String loadUserGameData() {
        String gameData = com.blankj.utilcode.util.SPUtils.getInstance().getString("savedUserGameData", null);
        // A missing key or empty text throws, and buildBridgeScript turns that into the data-error
        // dialog.
        if (MessageFormatter.isEmpty(gameData)) {
            throw new IllegalArgumentException("获取游戏数据失败");
        }
        return gameData;
    }

    public static void clearSavedUserGameData() {
        com.blankj.utilcode.util.SPUtils.getInstance().remove("savedUserGameData");
    }

    public void sendEvent(final String event, final String value) {
        if (ActivityUtil.isInvalid(this.value)) return;
        // Reported only once the host supplies the page address. The host is checked again at that
        // point, since it may be gone.
        this.value.requestPageUrl(new Consumer<String>() {
            @Override
            public void accept(String pageUrl) {
                // WebGameBridge.this.value is needed here because the parameter named value hides
                // the host field.
                if (ActivityUtil.isInvalid(WebGameBridge.this.value)) return;
                GameApi.reportPlayAction(WebGameBridge.this.value.getActivity(), pageUrl, WebGameBridge.this.value.getSessionId(), event, value);
            }
        });
    }

    /**
     * Sent at once through reportGameError, without waiting for the page address.
     */
    public void sendEventNow(final String event, String value) {
        // this.value is the host, since the parameter value hides the field; the value goes to
        // reportGameError unchanged.
        if (ActivityUtil.isInvalid(this.value)) return;
        GameApi.reportGameError(this.value.getActivity(), event, value);
    }

    /**
     * Like sendEvent, but reports a name, value and extras through reportPlayActionDetail once the
     * page address arrives.
     */
    public void sendEventWithExtras(final String event, final String eventName, final String eventValue, final String extras) {
        if (ActivityUtil.isInvalid(this.value)) return;
        this.value.requestPageUrl(new Consumer<String>() {
            @Override
            public void accept(String pageUrl) {
                if (ActivityUtil.isInvalid(WebGameBridge.this.value)) return;
                GameApi.reportPlayActionDetail(WebGameBridge.this.value.getActivity(), pageUrl, WebGameBridge.this.value.getSessionId(), event, eventName, eventValue, extras);
            }
        });
    }

    public void sendCallback(String callbackName, JsCallback params) {
        if (ActivityUtil.isInvalid(value)) return;
        value.invokeCallback(callbackName, params);
    }


    /**
     * 修改用户游戏数据
     *
     * @param json     表示js传递的游戏数据
     */
    public void setUserGameData(long openGameId, String json) {
        // The server update has an empty completion handler, and the JSON is saved locally at
        // once, so the next buildBridgeScript sees it whatever the server answers.
        api.updateUserGameData(openGameId, json, new OpenGameApi.VoidCallback() {
            @Override
            public void onComplete() {

            }
        });
        saveUserGameData(json); // 保存用户修改的数据
    }

    /**
     * Each ad hook counts in closeParams, which covers the whole session, and in the current
     * submission, which submitScore replaces.
     */
    final void onFullscreenAdPlayed() {
        closeParams.onPlayFullscreenAd();
        submission.onPlayFullscreenAd();
    }

    final void onInteractionAdPlayed() {
        closeParams.onPlayInteractionAd();
        submission.onPlayInteractionAd();
    }

    final void onVideoAdPlayed() {
        closeParams.onPlayVideoAd();
        submission.onPlayVideoAd();
    }

    /*package private*/ final synchronized void scheduleSubmitDrain() {
        // Nothing is scheduled while the host is invalid, so queued work waits for a later call;
        // synchronized covers only the posting, and the drain runs later in the posted task.
        if (ActivityUtil.isInvalid(value)) return;
        value.postDelayed(new Runnable() {
            @Override
            public void run() {
                drainSubmitQueue();
            }
        }, 1000);
    }

    private void drainSubmitQueue() {
        // With no ids waiting and no start outstanding, only the oldest submission is sent, with
        // id 0; its success callback schedules the next drain.
        if (pendingOpenGameIds.isEmpty() && pendingRequests == 0 && !submitQueue.isEmpty()) {
            Consumer<Long> consumer = submitQueue.remove(0);
            consumer.accept(0L);
            return;
        } else if (!pendingOpenGameIds.isEmpty() && !submitQueue.isEmpty()) {
            int skipped = 0;
            while (pendingOpenGameIds.size() > 1 && submitQueue.size() > 1) {
                pendingOpenGameIds.remove(0);
                submitQueue.remove(0);
                skipped++;
            }
            if (skipped > 0) Log.i("321game-sdk", "skip " + skipped + " submits");
            submitQueue.remove(0).accept(pendingOpenGameIds.remove(0));
        }
        // With nothing left to submit, only the newest id is kept; ids [6,7] become [7] for the
        // next submitScore.
        if (submitQueue.isEmpty()) {
            while (pendingOpenGameIds.size() > 1) pendingOpenGameIds.remove(0);
        }
    }

    public interface UserInfoCallback {

        void onFail(ErrMsg err);
        void onSuccess(UserGameData userGameData);
    }

    public interface GameInfoCallback {

        void onFail(ErrMsg err);
        void onSuccess(OpenGameStatus userGameData);
    }

	/**
	 * Reports the submit once the page address arrives, swaps in a fresh submission so that later
	 * ad plays count toward the next score, and queues the server call until drainSubmitQueue
	 * supplies an open-game id.
	 */
	public void submitScore(final String callbackName, final long score) {
        if (ActivityUtil.isInvalid(value)) return;
        value.requestPageUrl(new Consumer<String>() {
            @Override
            public void accept(String pageUrl) {
                if (ActivityUtil.isInvalid(WebGameBridge.this.value)) return;
                GameApi.reportPlayAction(WebGameBridge.this.value.getActivity(), pageUrl, WebGameBridge.this.value.getSessionId(), "submit", String.valueOf(score));
            }
        });
        final RankingSubmission previous = submission;
        submission = new RankingSubmission();
        // Set to the id the submission is actually sent with, so the callback holds it once the
        // queued call runs.
        final AtomicLong openGameIdRef = new AtomicLong();
        final OpenGameApi.SubmitCallback submitCallback = new ScoreSubmitCallback(this, score, callbackName, openGameIdRef, previous);

        submitQueue.add(new Consumer<Long>() {
            @Override
            public void accept(Long openGameId) {
                openGameIdRef.set(openGameId);
                api.submitScore(gameId, score, openGameId, previous, submitCallback);
            }
        });

        scheduleSubmitDrain();
    }

    /**
     * 获取游戏用户数据，主要为关卡数据
     *
     * @param callbackName 表示回调函数名。
     * @param openGameId   开局ID。
     */
    @Deprecated
    public void fetchUserGameData(final String callbackName, long openGameId) {
        api.fetchUserGameData(openGameId, new OpenGameApi.UserDataCallback() {
            @Override
            public void onSuccess(UserGameData data) {
                // A failure only shows a toast, so the game's callback is never called in that
                // case.
                if (ActivityUtil.isInvalid(value)) return;
                value.sendUserGameData(callbackName, data.getGameData());
            }

            @Override
            public void onFail(ErrMsg errMsg) {
                com.blankj.utilcode.util.ToastUtils.showLong("获取用户游戏数据失败：" + errMsg.getMessage());
            }
        });
    }

    /**
     * 获取游戏用户数据，主要为关卡数据
     *
     * @param openGameId   开局ID。
     * @param callback     获取结果回调
     */
    public static void fetchUserInfo(long openGameId, final UserInfoCallback callback) {
        // Passes both outcomes straight to the caller without checking any host, since the method
        // is static.
        api.fetchUserGameData(openGameId, new OpenGameApi.UserDataCallback() {
            @Override
            public void onSuccess(UserGameData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail(ErrMsg err) {
                callback.onFail(err);
            }
        });
    }

    /**
     * 获取排行数据
     *
     * @param callbackName 表示回调函数名。
     */
    public void fetchRankData(final String callbackName) {
        api.fetchRankData(gameId, new OpenGameApi.RankCallback() {
            @Override
            public void onResult(long todayRank, long bestScore) {
                if (ActivityUtil.isInvalid(value)) return;
                value.sendRankData(callbackName, todayRank, bestScore);
            }
        });
    }

    /**
     * 获取开局信息
     *
     * @param openGameId   开局ID。
     * @param callback     获取结果回调。失败也会使用callback回调。
     */
    public static void fetchGameInfo(long openGameId, final GameInfoCallback callback) {
        // Every failing path calls onFail: a failed call or null body, a non-success status once
        // err has been updated from the response, and null data.
        GameApi.checkOpenGame(openGameId, new ApiCallback<ApiResult2<OpenGameStatus>>() {
            @Override
            public void onResult(boolean success, ErrMsg err, ApiResult2<OpenGameStatus> status) {
                if (!success || status == null) {
                    callback.onFail(err);
                    return;
                }
                err.updateByResponse(status);
                if (!status.isSuccess()) {
                    callback.onFail(err);
                    return;
                }
                OpenGameStatus result = status.getData();
                if (result == null) {
                    callback.onFail(err);
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Implemented by the screen that hosts the game; each send method answers the JS function
     * named by callbackName, and requestPageUrl hands the page address to the consumer that every
     * report waits on.
     */
    public static interface GameHost extends GameHostBase {

        void sendStartResult(boolean success, String msg, String callbackName, long openGameId);

        @Deprecated
        void sendUserGameData(String callbackName, String gameData);

        void sendUserRecord(boolean success, ErrMsg err, PlayTimeRewardInfo2 result);

        void sendSubmitResult(String callbackName, RankingResult result);

        void sendRankData(String callbackName, long rank, long bestScore);

        void invokeCallback(String callbackName, JsCallback requestInfo);

        void requestPageUrl(Consumer<String> consumer);

        void sendAdResult(String callbackName, int code, String msg);

        /**
         * scheduleSubmitDrain uses it with a delay of 1000 to run drainSubmitQueue later.
         */
        void postDelayed(Runnable task, long delay);

        void sendAdCheckResult(String callbackName, CheckAdSuccessResult result);

        void sendLoginResult(String callbackName, LoginInfo loginInfo);

        void finishGame();

        String getSessionId();
    }

}
