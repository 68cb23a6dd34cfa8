/*
 * Reports one ad outcome as a name, success flag and untyped payload.
 */
package com.belnelin.ttqw.ads;

/**
 * 奖励广告回调接口
 */
public interface RewardCallback {
    void onResult(String adName, boolean success, Object data);
}
