/*
 * Holds the process-wide state that screens reach through the static instance set in onCreate.
 * That state is one private preferences file, the database session, the image, game and drama SDK
 * setup, and the foreground flag. The user is kept as Gson JSON and cached in a field after its
 * first read. Config items become plain preference keys that the guide, flag and device-id getters
 * read back. System callbacks for package installs and activity starts and stops update the shared
 * state.
 */
package com.belnelin.ttqw;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belnelin.ttqw.entity.ConfigItemEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.event.ApkInstallEvent;
import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;
import com.belnelin.ttqw.nanfeng.NanfengAdEarningAdapter;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.dalnonor.game.opensdk.GameSdk;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.belnelin.ttqw.greendao.gen.DaoMaster;
import com.belnelin.ttqw.greendao.gen.DaoSession;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: preferences (put* apply, put*2 commit), the logged-in user, the server config
 * (kept in the preferences under each config key), the database session, the foreground state,
 * and an ApkInstallEvent on the event bus when an app gets installed.
 */
public class YdApplication extends Application {
    private static final String KEY_USER = "account_user";
    private static final String KEY_OPEN_LIST = "open_list_cache_";
    /**
     * Set in onCreate; getInstance and its three aliases return null before the application is
     * created.
     */
    private static YdApplication instance;
    /**
     * Opened once in onCreate on the database file ttqw.db; null before that.
     */
    private static DaoSession daoSession;

    /**
     * Written only by the lifecycle callbacks registered in onCreate.
     */
    public boolean isForeground;
    public Typeface typeface;
    private SharedPreferences sp;
    private UserEntity userEntity;
    private CommenCSJToastEntity commenCSJToast;
    private TaskEntity shanhuTask;
    /**
     * The number of activities between onStart and onStop; isForeground is derived from it.
     */
    private int startedActivities;

    public static YdApplication getInstance() {
        return instance;
    }

    /**
     * getPrefs, getSp and getPreferences all return the same object as getInstance.
     */
    public static YdApplication getPrefs() {
        return instance;
    }

    public static YdApplication getSp() {
        return instance;
    }

    public static YdApplication getPreferences() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so the static getters work for everything that follows.
        instance = this;
        // Every preference getter and setter below uses this one private file, so it must be
        // opened before any of them runs.
        sp = getSharedPreferences("ttqw", Context.MODE_PRIVATE);
        daoSession = DaoMaster.newDevSession(this, "ttqw.db");
        // Pictures in Java memory: Fresco's native memory needs its native library, which not every host has.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // The game SDK's app id and sign come from JVM system properties and fall back to empty
        // strings when unset.
        GameSdk.init(this, new PlatformGameConfig()
                .setAppId(System.getProperty("ttqw.gameAppId", ""))
                .setSign(System.getProperty("ttqw.gameSign", ""))
                .setGameListenerClass(NanfengAdEarningAdapter.class));
        // The drama content SDK: its catalogue, history and player for the drama screens.
        DPSdk.init(this, "SDK_Setting.json", new DPSdkConfig.Builder().build());
        // Only logs the start result: ok logs started, a failure logs its message, and nothing
        // retries.
        DPSdk.start((ok, message) -> LogUtil.log("drama sdk", ok ? "started" : message));
        typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        // Package-added broadcasts carry a package: URI, so the filter needs the package data
        // scheme to match them.
        IntentFilter installs = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        installs.addDataScheme("package");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // For the URI package:com.example.app the scheme-specific part is com.example.app,
                // the installed package name that the event carries.
                if (intent.getData() != null) {
                    EventBus.getDefault().post(new ApkInstallEvent(intent.getData().getSchemeSpecificPart()));
                }
            }
        }, installs);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            // A counter rather than a flag keeps the app in the foreground while one screen starts
            // before another stops: A started (1), B started (2), A stopped (1) still leaves
            // isForeground true.
            public void onActivityStarted(Activity a) {
                startedActivities++;
                isForeground = true;
            }

            public void onActivityResumed(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
                startedActivities--;
                // Only the stop that brings the count to 0 marks the app as being in the
                // background.
                isForeground = startedActivities > 0;
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    /**
     * apply writes to disk in the background; the commit variants below write before returning.
     */
    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean, written with apply.
     */
    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void commitBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void commitString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    /**
     * Same as putString, written with apply.
     */
    public void saveValue(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void commitInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getStringOrEmpty(String key) {
        String value = sp.getString(key, "");
        // The null check keeps the result non-null whatever getString returns.
        return value == null ? "" : value;
    }

    public String getPrefString(String key) {
        return getStringOrEmpty(key);
    }

    public void setUserEntity(UserEntity user) {
        userEntity = user;
        // Committed, so the login state is on disk on return; null stores the empty string, which
        // getUserEntity reads as no user.
        commitString(KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public void setUser(UserEntity user) {
        setUserEntity(user);
    }

    public UserEntity getUserEntity() {
        // Lazy load: the stored JSON is parsed once and then cached, so afterwards only
        // setUserEntity changes the user returned here.
        if (userEntity == null) {
            String json = getStringOrEmpty(KEY_USER);
            if (!TextUtils.isEmpty(json)) {
                userEntity = new Gson().fromJson(json, UserEntity.class);
            }
        }
        return userEntity;
    }

    public UserEntity getUserInfo() {
        return getUserEntity();
    }

    public boolean isLogin() {
        // Logged in means a user could be found in the field or in the stored JSON.
        return getUserEntity() != null;
    }

    public boolean hasUser() {
        return isLogin();
    }

    public void onUserLoggedOut() {
        // Logging out clears the cached user and commits an empty entry.
        setUserEntity(null);
    }

    /**
     * Stores every config item under its key, so getStringOrEmpty(key) and the task-type guide
     * lookups read it.
     */
    public void setConfigResult(ConfigResult result) {
        if (result == null || result.data == null) {
            return;
        }
        // One editor holds all items and is committed once at the end, so the whole config is
        // written in a single write.
        SharedPreferences.Editor editor = sp.edit();
        for (ConfigItemEntity item : result.data) {
            // Items without a key are skipped; a null value passed to putString removes that key.
            if (item != null && item.contentKey != null) {
                editor.putString(item.contentKey, item.contentValue);
            }
        }
        editor.commit();
    }

    public void setConfig(ConfigResult result) {
        setConfigResult(result);
    }

    /**
     * The guide page of a task type: config "guide_" + aimType.
     */
    public String getGuideUrl(int aimType) {
        // For example, aimType 3 reads the config value under guide_3, or the empty string when
        // the config had none.
        return getStringOrEmpty("guide_" + aimType);
    }

    public String getStrategyUrl(int aimType) {
        return getGuideUrl(aimType);
    }

    public String getAimName(int aimType) {
        return getGuideUrl(aimType);
    }

    /**
     * Same guide_ lookup. This int overload is chosen by argument type, so getStringOrEmpty(3)
     * reads guide_3 while getStringOrEmpty("3") reads the key 3.
     */
    public String getStringOrEmpty(int aimType) {
        return getGuideUrl(aimType);
    }

    private boolean isConfigOn(String key) {
        // Only the exact text 1 turns a flag on; a missing key, 0, true or any other text leaves
        // it off.
        return "1".equals(getStringOrEmpty(key));
    }

    public boolean isInviteHidden() {
        return isConfigOn("hide_invite");
    }

    public boolean isRecommendHidden() {
        return isConfigOn("hide_recommend");
    }

    public boolean isSearchHidden() {
        return isConfigOn("hide_search");
    }

    public boolean isMoguHidden() {
        return isConfigOn("hide_mogu");
    }

    public boolean isZbHidden(Context context) {
        return isConfigOn("hide_zb");
    }

    public boolean isUploadTabHidden() {
        return isConfigOn("hide_upload_tab");
    }

    public boolean isJumpTabHidden() {
        return isConfigOn("hide_jump_tab");
    }

    public boolean isOneCashHidden() {
        return isConfigOn("hide_one_cash");
    }

    public boolean isSdkDisabled() {
        return isConfigOn("disable_sdk");
    }

    public CommenCSJToastEntity getCommenCSJToast() {
        return commenCSJToast;
    }

    public void setCommenCSJToast(CommenCSJToastEntity toast) {
        commenCSJToast = toast;
    }

    /**
     * Kept only in memory, like the toast entity above, so both are gone when the process ends.
     */
    public void saveCoralTask(TaskEntity task) {
        shanhuTask = task;
    }

    public TaskEntity getShanhuTaskInfo() {
        return shanhuTask;
    }

    public boolean canShowToast() {
        // Toasts are allowed only while at least one activity of the app is started.
        return isForeground;
    }

    public String getOpenListCache(int index) {
        // Index 2 reads the key open_list_cache_2; clearPageCache matches on that prefix.
        return getStringOrEmpty(KEY_OPEN_LIST + index);
    }

    public void saveOpenListCache(int index, String json) {
        putString(KEY_OPEN_LIST + index, json);
    }

    public void clearPageCache() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key that starts with open_list_cache_ in one editor, and leaves other
        // preferences untouched.
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith(KEY_OPEN_LIST)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public boolean hasSimCard() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ready SIM counts; absent, locked or unknown states give false, and so does a
        // missing telephony service.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean hasImei(Context context) {
        // True once a device id has been stored under android_imei.
        return !TextUtils.isEmpty(getStringOrEmpty("android_imei"));
    }

    /**
     * The fetched device id ("android_imei"), else ANDROID_ID.
     */
    public String getDeviceCode() {
        String imei = getStringOrEmpty("android_imei");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // The fallback when no id is stored; a null system value becomes the empty string, so the
        // result is never null.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public String getStoragePath() {
        // getExternalFilesDir returns null when shared storage is unavailable, and that is
        // reported as the empty string.
        java.io.File dir = getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is looked up by reflection as a static method; the receiver passed to
            // invoke is ignored for static methods.
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            // A device without that class, or any failure in the reflection, counts as not
            // HarmonyOS.
            return false;
        }
    }

    private Bundle metaData() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is itself null when the manifest declares no meta-data, so callers check
            // for null in either case.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getUmengChannel() {
        Bundle meta = metaData();
        String channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
        // A missing or empty UMENG_CHANNEL gives official.
        return TextUtils.isEmpty(channel) ? "official" : channel;
    }

    /** The app's id at the task SDK: manifest meta-data ZB_APP_ID, else the package name. */
    public String getZbAppId() {
        Bundle meta = metaData();
        String id = meta == null ? null : meta.getString("ZB_APP_ID");
        return TextUtils.isEmpty(id) ? getPackageName() : id;
    }

    public String getChannel() {
        return getUmengChannel();
    }

    public int getChannelId() {
        Bundle meta = metaData();
        // Read as an int; a missing or non-integer value gives 0.
        return meta == null ? 0 : meta.getInt("CHANNEL_ID", 0);
    }

    public String getUmengToken() {
        return getStringOrEmpty("umeng_device_token");
    }

    /**
     * Closes every screen of the app (BaseActivity finishes on this broadcast).
     */
    public void exitApp() {
        // setPackage limits the broadcast to this app, so only its own receivers get it.
        sendBroadcast(new Intent("com.belnelin.ttqw.action_close_app").setPackage(getPackageName()));
    }
}
