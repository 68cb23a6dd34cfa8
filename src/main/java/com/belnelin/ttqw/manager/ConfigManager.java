/*
 * Gives one shared instance that adds two readers on top of ConfigManager2, each pulling one
 * string field out of a JSON error result.
 */
package com.belnelin.ttqw.manager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ConfigManager2 with the readers of the one-tap sign-in SDK's error answers.
 */
public class ConfigManager extends ConfigManager2 {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getErrorCode(String result) {
        return field(result, "innerCode");
    }

    public String getErrorMsg(String result) {
        return field(result, "innerDesc");
    }

    /**
     * optString gives an empty string for a missing key, and malformed text lands in the catch, so
     * callers get an empty string rather than an exception.
     */
    private String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
