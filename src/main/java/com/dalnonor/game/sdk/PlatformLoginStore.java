/*
 * Keeps the platform login state in several places. The user is held in a static cache and in
 * SharedPreferences, the platform config in SharedPreferences, the token in TokenStore and the
 * identity in IdentityStore. saveLogin and clearLogin write or erase all of them together, while
 * isLoggedIn checks only the identity. When no identity is present, loginIfNeeded and ensureLogin
 * re-run GameSdk2.login with the stored user, and queueLogin lets concurrent callers share that
 * single attempt.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.dalnonor.base.core.AdCallback;
import com.dalnonor.base.core.Callback;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.utils.IdentityStore;
import com.dalnonor.game.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatformLoginStore {
    private static PlatformLoginUser currentUser;
    /**
     * Returned when no platform config is stored or it cannot be parsed. The same instance is
     * handed out each time, so changes a caller makes to it persist.
     */
    private static final AppPlatformConfigVo defaultConfig = new AppPlatformConfigVo()
            .setFullSuit(false).setSuitSupportOnlineGames(false).setSupportPlayTimeReward(true);

    // 从缓存里读取登录状态，不用发起服务器请求
    public static boolean isLoggedIn() {
        return IdentityStore.getIdentity() != null;
    }

    public static void clearLogin() {
        currentUser = null;
        com.blankj.utilcode.util.SPUtils.getInstance().remove("nfgame_platformLoginUser");
        com.blankj.utilcode.util.SPUtils.getInstance().remove("nfgame_platformConfig");
        TokenStore.clearToken();
        IdentityStore.clear();
    }

    // 请在登录后调用以保存状态
    public static void saveLogin(PlatformIdentityVo identity, PlatformLoginUser user, AppPlatformConfigVo config) {
        PlatformLoginStore.currentUser = user;
        com.blankj.utilcode.util.SPUtils.getInstance().put("nfgame_platformLoginUser", JsonUtil.toJson(user), true);
        com.blankj.utilcode.util.SPUtils.getInstance().put("nfgame_platformConfig", JsonUtil.toJson(config), true);
        TokenStore.saveToken(identity.getToken());
        IdentityStore.saveIdentity(identity);
    }

    /**
     * Lazily restores the user from its JSON. An empty or unparsable entry throws
     * IllegalArgumentException, and an unparsable entry is removed first.
     */
    public static synchronized PlatformLoginUser getLoginUser(Context context) {
        if (currentUser == null) {
            String userJson = com.blankj.utilcode.util.SPUtils.getInstance().getString("nfgame_platformLoginUser");
            if (StringUtil.isEmpty(userJson)) {
                throw new IllegalArgumentException("");
            }
            try {
                currentUser = JsonUtil.fromJson(userJson, PlatformLoginUser.class);
            } catch (JsonSyntaxException e) {
                com.blankj.utilcode.util.SPUtils.getInstance().remove("nfgame_platformLoginUser");
                throw new IllegalArgumentException("");
            }
        }
        return currentUser;
    }

    // 使用本地保存的用户自动重新登录
    public static void ensureLogin(Context context) {
        queueLogin(context, null);
    }

    // 本地保存的配置
    public static AppPlatformConfigVo getPlatformConfig(Context context) {
        String data = com.blankj.utilcode.util.SPUtils.getInstance().getString("nfgame_platformConfig", null);
        if (StringUtil.isEmpty(data)) return defaultConfig;
        try {
            return JsonUtil.fromJson(data, AppPlatformConfigVo.class);
        } catch (Exception e) {
            com.blankj.utilcode.util.SPUtils.getInstance().remove("nfgame_platformConfig");
        }
        return defaultConfig;
    }

    private static boolean loginInProgress;
    /**
     * Callbacks waiting on the single in-flight re-login, answered in the order they were added.
     */
    private static List<Callback<Void>> pendingCallbacks = new ArrayList<>();

    /**
     * Drains the queue front to back; a callback that throws is logged and the rest still run. The
     * flag is cleared only after the queue is empty.
     */
    private static void flushCallbacks(boolean isSuccess, ErrMsg errMsg) {
        while (pendingCallbacks.size() > 0) {
            try {
                Callback<Void> cb = pendingCallbacks.remove(0);
                if (cb == null) continue;
                if (isSuccess) cb.onSuccess(null);
                else
                    cb.onFail(errMsg);
            } catch (Exception e) {
                Log.w("", e.getMessage(), e);
            }
        }
        loginInProgress = false;
    }

    // 登录进行中时只排队等待回调
    private static void queueLogin(final Context context, final Callback<Void> callback) {
        // ensureLogin passes null, so it starts a login without queuing anything.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // Example: caller A, logged out, queues its callback and starts the login. Caller B
        // arrives before it finishes, is queued and returns here. When the login ends, A and then
        // B receive the same outcome.
        if (loginInProgress) {
            // 进入等待回调状态
            return;
        }
        loginInProgress = true;
        PlatformLoginStore.loadLoginUser(context, new AdCallback<PlatformLoginUser>() {
            @Override
            public void onSuccess(PlatformLoginUser loginUser) {
                // The application context is passed so GameSdk2.login shows no loading window,
                // while the toasts below use the caller's context.
                GameSdk2.login(Utils.getApp(), loginUser, new PlatformLoginCallback() {
                    @Override
                    public void onFail(ErrMsg msg) {
                        PlatformLoginStore.flushCallbacks(false, msg);
                        Toast.makeText(context, "" + msg.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(PlatformIdentityVo identity) {
                        PlatformLoginStore.flushCallbacks(true, ErrMsg.success());
                        Toast.makeText(context, "自动重新登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFail(Context context, String failReason) {
                PlatformLoginStore.flushCallbacks(false, ErrMsg.error(failReason));
            }
        });
    }

    // 已登录时直接回调成功，否则排队重新登录
    public static void loginIfNeeded(final Context context, final Callback<Void> callback) {
        // An existing identity answers at once on the caller's thread, without any network
        // request.
        if (isLoggedIn()) {
            callback.onSuccess(null);
            return;
        }
        queueLogin(context, callback);
    }

    // 获取平台分配的奖励物品名称，默认为Coin
    public static String getRewardName() {
        // The first non-null reward item from the stored identity is cached. Later identities do
        // not replace it unless setRewardName is called.
        if (rewardName == null) {
            PlatformIdentityVo identity = IdentityStore.getIdentity();
            if (identity != null) {
                rewardName = identity.getRewardItem();
            }
        }
        if (rewardName != null) {
            return rewardName;
        }
        return "Coin";
    }

    private static String rewardName;

    public static void setRewardName(String name) {
        rewardName = name;
    }

    /**
     * Converts getLoginUser's exception into the callback's onFail; the callback runs while the
     * class lock is held.
     */
    public static synchronized void loadLoginUser(final Context context, AdCallback<PlatformLoginUser> adCallback) {
        try {
            PlatformLoginUser loginUser = getLoginUser(context);
            adCallback.onSuccess(loginUser);
        } catch (IllegalArgumentException e) {
            adCallback.onFail(context, e.getMessage());
        }
    }
}
