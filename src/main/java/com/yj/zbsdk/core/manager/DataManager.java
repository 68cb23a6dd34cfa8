/*
 * Builds a JSON object of the device brand, model, Android release and API level from Build. It
 * adds a gpu string that stays UNKNOWN until something assigns it.
 */
package com.yj.zbsdk.core.manager;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device facts a task hands in with its proofs. */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public String gpu = "UNKNOWN";

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getSystemInfo() {
        try {
            return new JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL).put("release", Build.VERSION.RELEASE)
                    .put("sdk", Build.VERSION.SDK_INT).put("gpu", gpu);
        } catch (JSONException e) {
            // On a JSON error, the caller gets an empty object rather than an exception.
            return new JSONObject();
        }
    }
}
