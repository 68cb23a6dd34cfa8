/*
 * One shared config holds appId and userId, which the host sets through the public fields. apply
 * merges in the server's init reply. Each opt call falls back to the field's current value, so
 * keys missing from the reply keep their old value, e.g. a reply without "token" leaves token
 * unchanged.
 */
package com.yj.zbsdk.core.manager;

import org.json.JSONObject;

/** The host's ids and what the SDK's server answered to init: token, title and switches. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public String appId = "";
    public String userId = "";
    public String token = "";
    public String appTitle = "";
    public String bbtUserId = "";
    public boolean canGps;
    public boolean checkApp;
    public boolean hasService;
    public int ip_duration;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void apply(JSONObject data) {
        token = data.optString("token", token);
        appTitle = data.optString("app_title", appTitle);
        bbtUserId = data.optString("bbt_user_id", bbtUserId);
        canGps = data.optBoolean("can_gps", canGps);
        checkApp = data.optBoolean("check_app", checkApp);
        hasService = data.optBoolean("has_service", hasService);
        ip_duration = data.optInt("ip_duration", ip_duration);
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
