package com.dalnonor.game.sdk;

import com.dalnonor.game.utils.ActivityUtil;

/**
 * API 接口地址
 */
public class ApiUrls {

    /**
     * Chosen once, when the class loads, from the debug flag.
     */
    private static final String BASE_HOST = ActivityUtil.isDebug()
            ? "https://mobile.sdkhost.example"
            : "https://mobile.sdkhost.example";

    private static final String SDK_PATH = "/321game-sdk";

    /** SDK API 基础地址 */
    public static final String SDK_BASE_URL = BASE_HOST + SDK_PATH;

    /**
     * path must start with "/", e.g. "/api/games/likeGame" is appended right after SDK_BASE_URL.
     */
    public static String buildUrl(String path) {
        String server = server();
        return (server != null ? server + SDK_PATH : SDK_BASE_URL) + path;
    }

    /**
     * 行为上报地址, e.g. "/playAd".
     */
    public static String buildReportUrl(String path) {
        String server = server();
        return (server != null ? server : "https://report.sdkhost.example") + "/nfgame" + path;
    }

    /**
     * The system property ttqw.gameBaseUrl, else ttqw.baseUrl: a server (scheme, host and port) used
     * in place of the built-in hosts, less a trailing "/". Read on every call; null when neither is
     * set.
     */
    private static String server() {
        String server = System.getProperty("ttqw.gameBaseUrl", System.getProperty("ttqw.baseUrl"));
        return server == null ? null : server.replaceAll("/+$", "");
    }
}
