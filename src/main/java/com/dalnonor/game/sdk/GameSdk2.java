/*
 * Acts as the public entry point of the SDK. init stores the configuration and starts the core,
 * login performs platform sign-in, and queryGoods and queryProducts fetch paged lists.
 * Configuration is read back through GameConfigStore, and login asserts that the core instance
 * exists, so init must run first. A successful login stores the token and identity through
 * TokenStore and PlatformLoginStore, which other classes read afterwards. All network work goes
 * through GameApi and comes back as ApiCallback results.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.GameSdkCore;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTBasicGameAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.TTAdManagerHolder;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.sdk.suit.SuitActivity;
import com.dalnonor.game.utils.Checks;
import com.dalnonor.game.utils.WindowUtil;

import java.util.Arrays;
import java.util.List;

public class GameSdk2 {
    /**
     * 拉取数据回调
     */
    public interface GoodsCallback {
        /**
         * Receives the list held by the fetched page. onFail gets the request's ErrMsg, which is
         * updated from the response when one arrived.
         */
        void onSuccess(List<DaBangGame> goods);

        void onFail(ErrMsg errMsg);
    }

    /**
     * 拉取数据回调
     */
    public interface ProductCallback {
        /**
         * Same contract as GoodsCallback, for ProductVo pages.
         */
        void onSuccess(List<ProductVo> products);

        void onFail(ErrMsg errMsg);
    }

    public static void preloadAd(Activity activity) {
        // Delegates splash ad preloading to SplashLauncher.
        SplashLauncher.preloadAd(activity);
    }

    /**
     * Created once by init and never replaced; a second init call only logs and returns.
     */
    private static GameSdkCore instance;

    /**
     * 初始化SDK，将会全局唯一使用instance
     *
     * @param app      程序对象
     * @param platform 相关配置
     */
    public static synchronized void init(final Application app, PlatformGameConfig platform) {
        if (instance != null) {
            Log.w("", "");
            return;
        }
        Checks.checkNotNull(app, "");
        Checks.checkNotNull(platform, "");
        // The config is saved before the adapter check because withTtAdapter reads it back through
        // GameConfigStore.
        SdkConfig config = SdkConfig.of(platform);
        GameConfigStore.saveConfig(config);

        // 适配头条的广告配置
        if (BaseTTBasicGameAdapter.class.isAssignableFrom(platform.getGameListenerClass())) {
            GameConfigStore.withTtAdapter(app, new AdapterCallback() {
                @Override
                public void onAdapter(BaseTTBasicGameAdapter adapter) {
                    // Arrays.asList keeps null entries, hence the null check in the loop.
                    List<BaseAdParam> params = Arrays.asList(
                            adapter.getRewardVideoAdParam(),
                            adapter.getFullscreenAdParam(),
                            adapter.getInteractionAdParam(),
                            adapter.getBannerAdParam()
                    );
                    for (BaseAdParam param : params) {
                        if (param != null) {
                            param.checkConfig(app);
                        }
                    }
                    TTAdManagerHolder.init(app, adapter);
                }
            });
        }

        if (instance == null) {
            instance = new GameSdkCore();
            instance.init(app, config);
        }
    }

    /**
     * Guards login against overlapping calls; a call made while another is pending returns without
     * invoking its callback.
     */
    private static boolean loginInProgress;

    /**
     * 平台用户登录，成功后保存登录信息和平台配置
     *
     * @param callback 登录回调
     */
    public static void login(final Context context, PlatformLoginUser user, PlatformLoginCallback callback) {
        // 调用方为Activity时显示等待窗口
        final boolean isActivity = context instanceof Activity;
        if (loginInProgress) {
            Log.w("", "");
            return;
        }
        Checks.checkNotNull(user, "");
        Checks.checkNotNull(callback, "");
        Checks.checkNotNull(instance, "");
        user.check();
        // From here the flag stays set until finishCallback runs. finishCallback clears it and
        // hides the loading window in finally blocks, even if the caller's callback throws.
        loginInProgress = true;
        if (isActivity) {
            WindowUtil.showLoading(context);
        }
        // Wraps the caller's callback so that every exit path, success or failure, goes through
        // the same cleanup.
        final PlatformLoginCallback finishCallback = new PlatformLoginCallback() {
            @Override
            public void onSuccess(PlatformIdentityVo identity) {
                try {
                    callback.onSuccess(identity);
                } finally {
                    loginInProgress = false;
                    if (isActivity) {
                        WindowUtil.hideLoading();
                    }
                }
            }

            @Override
            public void onFail(ErrMsg msg) {
                try {
                    // Failures are shown to the user as a short toast before the caller is told.
                    Toast.makeText(context, msg.getMessage(), Toast.LENGTH_SHORT).show();
                    callback.onFail(msg);
                } finally {
                    loginInProgress = false;
                    if (isActivity) {
                        WindowUtil.hideLoading();
                    }
                }
            }
        };
        GameConfigStore.withConfig(context, new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                // Login runs as two requests: platformLogin, then fetchPlatformConfig with the
                // returned token. onSuccess fires only after both succeed.
                LoginParams params = LoginParams.of(config, user);
                ApiCallback<ApiResult2<PlatformIdentityVo>> apiCallback = new ApiCallback<ApiResult2<PlatformIdentityVo>>() {
                    @Override
                    public void onResult(boolean isSuccess, ErrMsg msg, ApiResult2<PlatformIdentityVo> result) {
                        // A transport failure or empty body fails without touching the stored
                        // login, while the later failure branches call clearLogin.
                        if (!isSuccess || result == null) {
                            finishCallback.onFail(msg);
                            return;
                        }
                        // The message is refreshed from the response before the server's success
                        // flag is checked.
                        msg.updateByResponse(result);
                        if (!result.isSuccess()) {
                            PlatformLoginStore.clearLogin();
                            finishCallback.onFail(msg);
                            return;
                        }
                        final PlatformIdentityVo data = result.getData();
                        if (data == null) {
                            msg.setMessage(msg.getMessage() + "");
                            PlatformLoginStore.clearLogin();
                            finishCallback.onFail(msg);
                            return;
                        }
                        // The token is stored before the config request; if that request fails,
                        // clearLogin removes it again.
                        TokenStore.saveToken(data.getToken());
                        ApiCallback<ApiResult2<AppPlatformConfigVo>> configCallback = new ApiCallback<ApiResult2<AppPlatformConfigVo>>() {
                            @Override
                            public void onResult(boolean configFetched, ErrMsg configMsg, ApiResult2<AppPlatformConfigVo> configResult) {
                                if (!configFetched || configResult == null) {
                                    PlatformLoginStore.clearLogin();
                                    finishCallback.onFail(configMsg);
                                    return;
                                }
                                configMsg.updateByResponse(configResult);
                                if (!configResult.isSuccess()) {
                                    PlatformLoginStore.clearLogin();
                                    finishCallback.onFail(configMsg);
                                    return;
                                }
                                AppPlatformConfigVo config = configResult.getData();
                                // Persisting user, identity and config here is what lets
                                // PlatformLoginStore.isLoggedIn and automatic re-login work later.
                                PlatformLoginStore.saveLogin(data, user, config);
                                finishCallback.onSuccess(data);
                            }
                        };
                        GameApi.fetchPlatformConfig(data.getToken(), configCallback);
                    }
                };
                GameApi.platformLogin(params, apiCallback);
            }
        });
    }

    public static void openSuitActivity(Activity activity) {
        // Starts SuitActivity on top of the calling activity in its task.
        Intent intent = new Intent(activity, SuitActivity.class);
        activity.startActivity(intent);
    }

    /**
     * @param page     加载的页数
     * @param pageSize 每页的数量
     */
    public static void queryGoods(boolean isReset, int page, int pageSize, final GoodsCallback goodsCallback) {
        ApiCallback<ApiResult2<PageData<DaBangGame>>> apiCallback = new ApiCallback<ApiResult2<PageData<DaBangGame>>>() {
            @Override
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<PageData<DaBangGame>> result) {
                // do/while(false) acts as a block that break can leave. Any failed check jumps to
                // onFail with errMsg, which reflects the response only if a result arrived. On
                // success the page's inner list is passed on as is.
                do {
                    if (!isSuccess) break;
                    if (result == null) break;
                    errMsg.updateByResponse(result);
                    if (result.getData() == null) break;
                    PageData<DaBangGame> pageData = result.getData();
                    if (pageData == null) break;
                    goodsCallback.onSuccess(pageData.getData());
                    return;
                } while (false);
                goodsCallback.onFail(errMsg);
            }
        };
        // isReset, page and pageSize go to GameApi unchanged.
        GameApi.fetchDaBangGamePage(isReset, page, pageSize, apiCallback);
    }

    /**
     * @param page     加载的页数
     * @param pageSize 每页的数量
     */
    public static void queryProducts(boolean isReset, int page, int pageSize, final ProductCallback productCallback) {
        ApiCallback<ApiResult2<PageData<ProductVo>>> apiCallback = new ApiCallback<ApiResult2<PageData<ProductVo>>>() {
            @Override
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<PageData<ProductVo>> result) {
                // Same breakable-block pattern as queryGoods, for ProductVo pages.
                do {
                    if (!isSuccess) break;
                    if (result == null) break;
                    errMsg.updateByResponse(result);
                    if (result.getData() == null) break;
                    PageData<ProductVo> pageData = result.getData();
                    if (pageData == null) break;
                    productCallback.onSuccess(pageData.getData());
                    return;
                } while (false);
                productCallback.onFail(errMsg);
            }
        };
        // Products come from the reward-game page endpoint.
        GameApi.fetchRewardGamePage(isReset, page, pageSize, apiCallback);
    }
}
