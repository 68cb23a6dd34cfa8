package com.belnelin.ttqw.business;

import android.content.Context;

import com.belnelin.ttqw.nanfeng.NanfengRewardCallback;

/**
 * Books a reward earned in the Nanfeng game platform on the server.
 */
public class NanfengBusiness {
    public static void submitReward(Context context, int belong, long adId, String adTitle, long rewardNo,
                                    String rewardNum, String thirdUrl, long thirdPmsg, NanfengRewardCallback callback) {
        AppRequests.submitNanfengReward(context, belong, adId, adTitle, rewardNo, rewardNum, thirdUrl, thirdPmsg, callback);
    }
}
