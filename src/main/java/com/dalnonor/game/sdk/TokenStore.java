/*
 * Persists the access token under one key in the utility library's default SharedPreferences;
 * saveToken commits synchronously, and getToken returns an empty string when none is stored.
 */
package com.dalnonor.game.sdk;

public class TokenStore {

    public static void saveToken(String token) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("ACCESS_TOKEN", token, true);
    }

    public static String getToken() {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("ACCESS_TOKEN", "");
    }

    public static void clearToken() {
        com.blankj.utilcode.util.SPUtils.getInstance().remove("ACCESS_TOKEN");
    }

}
