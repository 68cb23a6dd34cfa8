/*
 * Supplies a device identifier and an OAID, both cached in SharedPreferences through SPUtils.
 * getDeviceId returns the stored UUID_TAG value. On first use it computes one in readDeviceId from
 * telephony identifiers, then the Android ID, then a random UUID, and stores it so later calls
 * return the same string. getOaid only reads OAID_TAG. When that is blank it starts fetchOaid,
 * which stores a result asynchronously, so the value appears only on a later call.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;

import com.blankj.utilcode.util.Utils;
import com.dalnonor.game.opensdk.oaid.GetOaidCallback;
import com.dalnonor.game.opensdk.oaid.OaidGetter;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Requires AppContextHolder to hold a context, otherwise throws a RuntimeException. Each
     * source is tried only while the result is still empty. Any exception from a source, such as a
     * missing permission, is swallowed so that the next source is tried.
     */
    private static String readDeviceId() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            com.blankj.utilcode.util.LogUtils.e("");
            throw new RuntimeException("");
        }
        String deviceId = null;
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception ignored) {
        }
        // getImei and getMeid are only called on Android O and later, and only when the
        // TelephonyManager was obtained.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && telephonyManager != null) {
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    deviceId = telephonyManager.getImei();
                } catch (Exception ignored) {
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    deviceId = telephonyManager.getMeid();
                } catch (Exception ignored) {
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = randomUuid();
        }
        // Written with commit set to true so the value is saved before returning; getDeviceId
        // reuses it from then on.
        com.blankj.utilcode.util.SPUtils.getInstance().put("UUID_TAG", deviceId, true);
        return deviceId;
    }

    private static void fetchOaid() {
        // Prefers an OaidGetter supplied in the SDK config. Otherwise it falls back to
        // OaidFetcher, but only when OaidSupport reports the library is available. Blank OAIDs are
        // never stored, so getOaid keeps triggering a fetch until one succeeds.
        GameConfigStore.withConfig(AppContextHolder.getContext(), new AppInfoCallback() {
            @Override
            public void onConfig(SdkConfig config) {
                OaidGetter oaidGetter = config.getOaidGetter();
                if (oaidGetter != null) {
                    oaidGetter.getOaid(new GetOaidCallback() {
                        @Override
                        public void onSuccess(String oaid) {
                            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(oaid)) {
                                com.blankj.utilcode.util.SPUtils.getInstance().put("OAID_TAG", oaid, true);
                            }
                        }
                    });
                } else {
                    if (!OaidSupport.isAvailable) {
                        Log.i("", "OAID Lib is not available");
                        return;
                    }
                    OaidFetcher.getOaid(Utils.getApp().getApplicationContext(), new Consumer<OaidFetcher.OaidResult>() {
                        @Override
                        public void accept(OaidFetcher.OaidResult oaidResult) {
                            String oaid = oaidResult.getOaid();
                            if (oaidResult.isSuccess() && !com.blankj.utilcode.util.StringUtils.isTrimEmpty(oaid)) {
                                com.blankj.utilcode.util.SPUtils.getInstance().put("OAID_TAG", oaid, true);
                            }
                        }
                    });
                }
            }
        });
    }

    public static String getDeviceId() {
        // 本地保存
        String deviceId = com.blankj.utilcode.util.SPUtils.getInstance().getString("UUID_TAG");
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        // 尝试读取设备标识
        return readDeviceId();
    }

    public static String getOaid() {
        String oaid = com.blankj.utilcode.util.SPUtils.getInstance().getString("OAID_TAG");
        if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(oaid)) {
            fetchOaid();
        }
        return oaid;
    }

    private static String randomUuid() {
        // Yields 32 lowercase hex characters once the dashes are removed.
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }
}
