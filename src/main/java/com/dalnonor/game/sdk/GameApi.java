/*
 * Wraps the game-center HTTP endpoints and the behaviour-report endpoints as static,
 * callback-based methods. Game-center calls are built by SdkRequestFactory as TokenRequest posts
 * to ApiUrls.buildUrl paths, most carrying the stored token and the device id as uuid, and hand
 * the parsed reply to the caller's ApiCallback. TokenRequest may hold or queue them around a
 * login-token refresh. Report calls instead wait for the SDK config from GameConfigStore, then
 * post plain OkGo requests to ApiUrls.buildReportUrl, with event fields first and shared identity
 * fields after. No public method returns a value; every outcome arrives asynchronously through a
 * callback.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.utils.ActivityUtil;
import com.dalnonor.game.utils.IdentityStore;

import java.util.Map;

import okhttp3.Response;

/**
 * 游戏中心接口与行为上报
 */
public class GameApi {

    /**
     * Requests one page of endless games; isRefresh, pageIndex and pageSize are passed through
     * untouched, so paging rules live on the server. The token is read from TokenStore when the
     * request is built; if TokenRequest queues the call behind a refresh, it swaps in the newer
     * stored token before sending.
     */
    public static void fetchEndlessMoreGames(boolean isRefresh, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<EndlessGame>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<EndlessGame>>>createRequest(ApiUrls.buildUrl("/api/games/getEndlessMoreGames"))
            .params("isRefresh", isRefresh)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Asks for up to count week-hot games; the reply is parsed as ListResult rather than
     * ApiResult2, so callers read a list wrapper instead of a data field.
     */
    public static void fetchWeekHotGames(int count, ApiCallback<ListResult<WeekHotGame>> callback) {
        SdkRequestFactory.<ListResult<WeekHotGame>>createRequest(ApiUrls.buildUrl("/api/games/getWeekHotGames"))
            .params("count", count)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Same paging parameters as fetchEndlessMoreGames, against the reward-game list, with each
     * entry parsed as ProductVo.
     */
    public static void fetchRewardGamePage(boolean isRefresh, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<ProductVo>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<ProductVo>>>createRequest(ApiUrls.buildUrl("/api/games/rewardGamePageList"))
            .params("isRefresh", isRefresh)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * Reads the play-time reward state for one game; receivePlayTimeReward and
     * refreshPlayTimeReward answer with the same PlayTimeRewardInfo2 type, so one handler can
     * serve all three calls.
     */
    public static void fetchPlayTimeRewardInfo(long gameId, ApiCallback<ApiResult2<PlayTimeRewardInfo2>> callback) {
        SdkRequestFactory.<ApiResult2<PlayTimeRewardInfo2>>createRequest(ApiUrls.buildUrl("/api/games/playTimeReward/getInfo"))
            .params("gameId", gameId)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Returns a plain list of strings for the given game, parsed as ListResult<String>.
     */
    public static void fetchPlayingGameUserHeaders(long gameId, ApiCallback<ListResult<String>> callback) {
        SdkRequestFactory.<ListResult<String>>createRequest(ApiUrls.buildUrl("/api/games/getPlayingGameUserHeaders"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * Fetches the ranking entries for one game as a ListResult of RankingItem.
     */
    public static void fetchRanking(long gameId, ApiCallback<ListResult<RankingItem>> callback) {
        SdkRequestFactory.<ListResult<RankingItem>>createRequest(ApiUrls.buildUrl("/api/games/getRanking"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * The count comes back in data as a boxed Long.
     */
    public static void fetchRewardUserCount(long gameId, ApiCallback<ApiResult2<Long>> callback) {
        SdkRequestFactory.<ApiResult2<Long>>createRequest(ApiUrls.buildUrl("/api/games/getRewardUserCount"))
            .params("gameId", gameId)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * Reads the caller's saved data for one game; saveUserGameData writes to the same store from
     * the client side.
     */
    public static void fetchUserGameData(long gameId, ApiCallback<ApiResult2<UserGameData>> callback) {
        SdkRequestFactory.<ApiResult2<UserGameData>>createRequest(ApiUrls.buildUrl("/api/games/getUserGameData"))
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * Returns a single ScoreRankItem in data, unlike fetchRanking, which returns the full list.
     */
    public static void fetchUserScoreRank(long gameId, ApiCallback<ApiResult2<ScoreRankItem>> callback) {
        SdkRequestFactory.<ApiResult2<ScoreRankItem>>createRequest(ApiUrls.buildUrl("/api/games/userScoreRank"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * The reply carries no data, so callers act only on the success flag and ErrMsg.
     */
    public static void likeGame(long gameId, ApiCallback<ApiResult2<Void>> callback) {
        SdkRequestFactory.<ApiResult2<Void>>createRequest(ApiUrls.buildUrl("/api/games/likeGame"))
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * Claims the play-time reward for one game and returns the updated PlayTimeRewardInfo2, so the
     * caller can redraw without a second fetch.
     */
    public static void receivePlayTimeReward(long gameId, ApiCallback<ApiResult2<PlayTimeRewardInfo2>> callback) {
        SdkRequestFactory.<ApiResult2<PlayTimeRewardInfo2>>createRequest(ApiUrls.buildUrl("/api/games/playTimeReward/receive"))
            .params("gameId", gameId)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Thin typed entry to fetchGameDetail; the same endpoint is parsed here as ProductVo.
     */
    public static void fetchGameDetailForList(long gameId, ApiCallback<ApiResult2<ProductVo>> callback) {
        fetchGameDetail(gameId, callback);
    }

    /**
     * Registers that a game was opened; the OpenGameInfo reply pairs with submitCloseGame, which
     * later sends an openGameId.
     */
    public static void submitOpenGame(long gameId, ApiCallback<ApiResult2<OpenGameInfo>> callback) {
        SdkRequestFactory.<ApiResult2<OpenGameInfo>>createRequest(ApiUrls.buildUrl("/api/user/submitOpenGame"))
            .params("gameId", gameId)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * The action parameter is always 1 here; no caller can choose another action through this
     * method.
     */
    public static void submitUserAction(long gameId, ApiCallback<ApiResult2<UserActionResult>> callback) {
        SdkRequestFactory.<ApiResult2<UserActionResult>>createRequest(ApiUrls.buildUrl("/api/games/submitUserAction"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .params("action", 1)
            .execute(callback);
    }

    /**
     * Runs as the token-refresh request: the isRefreshToken=true parameter makes TokenRequest hold
     * it until no token-bearing request is in flight, drop it if another refresh is already
     * pending or running, and queue other token requests until it answers.
     */
    public static void platformLogin(LoginParams loginParams, ApiCallback<ApiResult2<PlatformIdentityVo>> callback) {
        // LoginParams is turned into JSON and read back as a string map so that each of its fields
        // becomes one request parameter, without listing them here.
        String json = JsonUtil.toJson(loginParams);
        Map<String, String> paramMap = JsonUtil.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        SdkRequestFactory.<ApiResult2<PlatformIdentityVo>>createRequest(ApiUrls.buildUrl("/security/platformLogin"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("isRefreshToken", true)
            .params(paramMap)
            .execute(callback);
    }

    /**
     * Same paging parameters as the other page lists, against the featured-games endpoint, with
     * entries parsed as ProductVo.
     */
    public static void fetchGoodGamesFeatured(boolean isRefresh, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<ProductVo>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<ProductVo>>>createRequest(ApiUrls.buildUrl("/api/games/getGoodGamesFeatured"))
            .params("isRefresh", isRefresh)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Although it takes a count, the reply is parsed as a single HighRewardGame inside ApiResult2,
     * not as a list.
     */
    public static void fetchThisWeekHighRewardGames(int count, ApiCallback<ApiResult2<HighRewardGame>> callback) {
        SdkRequestFactory.<ApiResult2<HighRewardGame>>createRequest(ApiUrls.buildUrl("/api/games/getThisWeekHighRewardGames"))
            .params("count", count)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Fetches the caller's previous-day DaBang reward for one game.
     */
    public static void fetchYesterdayDaBangReward(long gameId, ApiCallback<ApiResult2<DaBangReward>> callback) {
        SdkRequestFactory.<ApiResult2<DaBangReward>>createRequest(ApiUrls.buildUrl("/api/daBang/getUserYesterdayDaBangReward"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * Sends the caller's token instead of TokenStore's; if TokenRequest queues it behind a
     * refresh, that value is replaced by the stored token before sending.
     */
    public static void fetchPlatformConfig(String token, ApiCallback<ApiResult2<AppPlatformConfigVo>> callback) {
        SdkRequestFactory.<ApiResult2<AppPlatformConfigVo>>createRequest(ApiUrls.buildUrl("/api/platform/getConfig"))
            .params("token", token)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * Second typed entry to fetchGameDetail; the same endpoint is parsed here as GameDataInfo.
     */
    public static void fetchGameDetailOf(long gameId, ApiCallback<ApiResult2<GameDataInfo>> callback) {
        fetchGameDetail(gameId, callback);
    }

    /**
     * Shared body of both game-detail wrappers; T is bounded by GameBase and chosen only by the
     * callback's declared type, so one request layout serves both reply shapes.
     */
    private static <T extends GameBase> void fetchGameDetail(long gameId, ApiCallback<ApiResult2<T>> callback) {
        SdkRequestFactory.<ApiResult2<T>>createRequest(ApiUrls.buildUrl("/api/games/gameDetail"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .execute(callback);
    }

    /**
     * Turns a blank or null JSON string into "{}" so report fields always carry a JSON object.
     */
    private static String orDefaultJson(String json) {
        return orDefault(json, "{}");
    }

    /**
     * Returns defaultVal when str is null, empty or only whitespace (for example "  " gives
     * defaultVal), otherwise returns str unchanged.
     */
    private static String orDefault(String str, String defaultVal) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(str) ? defaultVal : str;
    }

    /**
     * isRefresh is a boxed Boolean; Boolean.TRUE.equals maps null to false, so callers may pass
     * null.
     */
    public static void fetchPageOnlineGames(Boolean isRefresh, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<OnlineGame>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<OnlineGame>>>createRequest(ApiUrls.buildUrl("/api/games/getPageOnlineGames"))
            .params("isRefresh", Boolean.TRUE.equals(isRefresh))
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * scene is sent under the name refreshKey.
     */
    public static void refreshPlayTimeReward(String scene, long gameId, ApiCallback<ApiResult2<PlayTimeRewardInfo2>> callback) {
        SdkRequestFactory.<ApiResult2<PlayTimeRewardInfo2>>createRequest(ApiUrls.buildUrl("/api/games/playTimeReward/refresh"))
            .params("refreshKey", scene)
            .params("gameId", gameId)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * maxCount caps the number of banners asked for, and locId selects the placement.
     */
    public static void fetchGameCenterBanner(int maxCount, String locId, ApiCallback<ListResult<GameBanner>> callback) {
        SdkRequestFactory.<ListResult<GameBanner>>createRequest(ApiUrls.buildUrl("/api/games/getGameCenterBanner"))
            .params("maxCount", maxCount)
            .params("locId", locId)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Takes no paging or count parameters; the server decides the list size.
     */
    public static void fetchNewHandMustPlayGames(ApiCallback<ListResult<EndlessGame>> callback) {
        SdkRequestFactory.<ListResult<EndlessGame>>createRequest(ApiUrls.buildUrl("/api/games/getNewHandMustPlayGames"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Asks for up to count daily-recommended games, parsed as WeekHotGame like fetchWeekHotGames.
     */
    public static void fetchDailyRecommendGames(int count, ApiCallback<ListResult<WeekHotGame>> callback) {
        SdkRequestFactory.<ListResult<WeekHotGame>>createRequest(ApiUrls.buildUrl("/api/games/getDailyRecommendGames"))
            .params("count", count)
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Unlike the other page lists, this request sends no uuid parameter; entries are parsed as
     * plain GameBase.
     */
    public static void fetchGamesByTag(boolean isRefresh, int gameTagId, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<GameBase>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<GameBase>>>createRequest(ApiUrls.buildUrl("/api/games/pageGamesByTag"))
            .params("isRefresh", isRefresh)
            .params("gameTagId", gameTagId)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("token", TokenStore.getToken())
            .execute(callback);
    }

    /**
     * Same paging parameters as the other page lists, against the DaBang game list.
     */
    public static void fetchDaBangGamePage(boolean isRefresh, int pageIndex, int pageSize, ApiCallback<ApiResult2<PageData<DaBangGame>>> callback) {
        SdkRequestFactory.<ApiResult2<PageData<DaBangGame>>>createRequest(ApiUrls.buildUrl("/api/games/daBangGamePageList"))
            .params("isRefresh", isRefresh)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * Reads whether the game may be opened, returned as OpenGameStatus.
     */
    public static void checkOpenGame(long gameId, ApiCallback<ApiResult2<OpenGameStatus>> callback) {
        SdkRequestFactory.<ApiResult2<OpenGameStatus>>createRequest(ApiUrls.buildUrl("/api/user/checkOpenGame"))
            .params("gameId", gameId)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * realName and idNumber go out as ordinary parameters alongside the token and uuid.
     */
    public static void saveRealNameInfo(String realName, String idNumber, ApiCallback<ApiResult2<Void>> callback) {
        SdkRequestFactory.<ApiResult2<Void>>createRequest(ApiUrls.buildUrl("/api/user/saveRealNameInfo"))
            .params("realName", realName)
            .params("idNumber", idNumber)
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .execute(callback);
    }

    /**
     * Takes no callback and runs without one: the reply is only logged, so callers cannot learn
     * whether the close was recorded; params must not be null.
     */
    public static void submitCloseGame(CloseGameParams params) {
        SdkRequestFactory.<ApiResult2<Void>>createRequest(ApiUrls.buildUrl("/api/user/submitCloseGame"))
            .params("openGameId", params.getOpenGameId())
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("videoAdTimes", params.getVideoAdTimes())
            .params("fullscreenAdTimes", params.getFullscreenAdTimes())
            .params("interactionAdTimes", params.getInteractionAdTimes())
            .execute(new ApiCallback<ApiResult2<Void>>() {
                @Override
                public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<Void> result) {
                    // Logs only the success flag; errMsg and the result are not inspected.
                    com.blankj.utilcode.util.LogUtils.i("submitCloseGame", "responseCode=" + isSuccess);
                }
            });
    }

    /**
     * rankingSubmission must not be null, since its counters and gameData are read while building
     * the request.
     */
    public static void submitRanking(long gameId, long score, long scoreRecordId, RankingSubmission rankingSubmission, ApiCallback<ApiResult2<RankingResult>> callback) {
        SdkRequestFactory.<ApiResult2<RankingResult>>createRequest(ApiUrls.buildUrl("/api/games/submitRanking"))
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("token", TokenStore.getToken())
            .params("gameId", gameId)
            .params("score", score)
            .params("scoreRecordId", scoreRecordId)
            .params("reviveTimes", rankingSubmission.getReviveTimes())
            .params("videoAdTimes", rankingSubmission.getVideoAdTimes())
            .params("fullscreenAdTimes", rankingSubmission.getFullscreenAdTimes())
            .params("interactionAdTimes", rankingSubmission.getInteractionAdTimes())
            .params("gameData", rankingSubmission.getGameData())
            .execute(callback);
    }

    /**
     * data is sent as gameData as given, with no JSON default applied.
     */
    public static void saveUserGameData(long gameId, String data, ApiCallback<ApiResult2<Void>> callback) {
        SdkRequestFactory.<ApiResult2<Void>>createRequest(ApiUrls.buildUrl("/api/games/saveUserGameData"))
            .params("token", TokenStore.getToken())
            .params("uuid", DeviceIdUtil.getDeviceId())
            .params("gameId", gameId)
            .params("gameData", data)
            .execute(callback);
    }

    // ===================== 行为上报 =====================

    @FunctionalInterface
    public interface RequestConfigurer {
        /**
         * Adds event-specific parameters to a report request before postReport appends the shared
         * identity parameters.
         */
        void call(com.lzy.okgo.request.PostRequest<Map<String, Object>> request);
    }

    /**
     * Defers the report until GameConfigStore supplies the SDK config, because the platform
     * parameter comes from its appId. These posts are built with OkGo.post, not TokenRequest, so
     * no token queuing, timestamp or ParamEncryptor step applies to them.
     */
    private static void postReport(Context context, String path, RequestConfigurer configurer) {
        GameConfigStore.withConfig(context, new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                com.lzy.okgo.request.PostRequest<Map<String, Object>> request = OkGo.post(ApiUrls.buildReportUrl(path));
                // Event fields are added first; the shared fields follow.
                configurer.call(request);
                // gameUserId is null when no platform identity is stored yet, for example before
                // platformLogin has succeeded.
                PlatformIdentityVo identity = IdentityStore.getIdentity();
                String gameUid = identity != null ? identity.getUid() : null;
                // userId and deviceId both carry the device id.
                request.params("platform", config.getAppId())
                    .params("userId", DeviceIdUtil.getDeviceId())
                    .params("gameUserId", gameUid)
                    .params("deviceId", DeviceIdUtil.getDeviceId())
                    .execute(new com.lzy.okgo.callback.AbsCallback<Map<String, Object>>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<Map<String, Object>> response) {
                            // Logs the path, the request parameters and the parsed body only in
                            // debug builds; outside debug the body is null and nothing is logged.
                            if (isDebugBuild() && response != null) {
                                Log.w("321game-sdk", String.format("行为上报：%s\t%s\t%s", path, JsonUtil.toJson(request.getParams().urlParamsMap), JsonUtil.toJson(response.body())));
                            }
                        }

                        // 仅在调试时解析响应体，用于日志输出
                        @Override
                        public Map<String, Object> convertResponse(Response response) throws Throwable {
                            // The body is read and parsed only in debug builds, since only the
                            // debug log uses it.
                            if (isDebugBuild() && response != null && response.body() != null) {
                                return JsonUtil.fromJson(response.body().string(), new TypeToken<Map<String, Object>>() {}.getType());
                            }
                            return null;
                        }

                        private boolean isDebugBuild() {
                            return ActivityUtil.isDebug();
                        }
                    });
            }
        });
    }

    public static void reportGameError(Context context, String url, String stack) {
        // Sends the failing page url and the stack text to the gameError report path.
        postReport(context, "/gameError", new RequestConfigurer() {
            @Override
            public void call(com.lzy.okgo.request.PostRequest<Map<String, Object>> request) {
                request.params("url", url)
                    .params("stack", stack);
            }
        });
    }

    public static void reportPlayAction(Context context, String url, String playId, String action, String actionData) {
        // Reports a play action with no game-side action; the null fields are sent as "0" and "{}"
        // by reportPlayActionDetail.
        reportPlayActionDetail(context, url, playId, action, actionData, null, null);
    }

    public static void reportPlayActionDetail(Context context, String url, String playId, String action, String actionData, String gameAction, String gameActionData) {
        postReport(context, "/playAction", new RequestConfigurer() {
            @Override
            public void call(com.lzy.okgo.request.PostRequest<Map<String, Object>> request) {
                // Blank actionData and gameActionData become "{}", and a blank gameAction becomes
                // "0", so every field is always present.
                request.params("url", url)
                    .params("playId", playId)
                    .params("action", action)
                    .params("actionData", orDefaultJson(actionData))
                    .params("gameAction", orDefault(gameAction, "0"))
                    .params("gameActionData", orDefaultJson(gameActionData));
            }
        });
    }

    public static void reportPlayAd(Context context, String url, String playId, String adType, String appAdType, boolean success) {
        postReport(context, "/playAd", new RequestConfigurer() {
            @Override
            public void call(com.lzy.okgo.request.PostRequest<Map<String, Object>> request) {
                // success is sent as 1 or 0 rather than as a boolean.
                request.params("url", url)
                    .params("playId", playId)
                    .params("adType", adType)
                    .params("appAdType", appAdType)
                    .params("success", success ? 1 : 0);
            }
        });
    }
}
