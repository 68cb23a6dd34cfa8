package com.dalnonor.game.sdk;

/**
 * All three methods use the one key ACCESS_TOKEN, so they must stay in step.
 */
public class TokenStore {

    public static void saveToken(String token) {
        com.blankj.utilcode.util.g.a().a("ACCESS_TOKEN", token, true);
    }

    public static String getToken() {
        return com.blankj.utilcode.util.g.a().a("ACCESS_TOKEN", "");
    }

    public static void clearToken() {
        com.blankj.utilcode.util.g.a().d("ACCESS_TOKEN");
    }

}
