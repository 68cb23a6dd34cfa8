/*
 * Maps an ad type to a Chinese label: 0 reward video, 1 full-screen video, 3 interstitial video;
 * any other, e.g. 2, yields "未知广告2".
 */
package com.dalnonor.game.sdk;

public class AdPlayUtil {
    public static String getActionName(int adType) {
        switch (adType) {
            case 0:
                return "激励视频";
            case 1:
                return "全屏视频";
            case 3:
                return "插屏视频";
            default:
                return "未知广告" + adType;
        }
    }
}
