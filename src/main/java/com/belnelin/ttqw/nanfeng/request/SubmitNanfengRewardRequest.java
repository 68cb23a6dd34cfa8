/*
 * Builds the reward-submission request for the user/nfLittleGame/reward action and adds seven
 * parameters, with numbers converted to strings by concatenation. It then logs the request URL
 * together with its parameters.
 */
package com.belnelin.ttqw.nanfeng.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class SubmitNanfengRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1l;

    public SubmitNanfengRewardRequest(int gameType, long reward, String nfSign, long gameId,
                                      String gameName, String rewardIds, long score) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/nfLittleGame/reward", "");
        mRequestParams.add("reward", reward + "");
        mRequestParams.add("nfSign", nfSign);
        mRequestParams.add("gameId", gameId + "");
        mRequestParams.add("gameName", gameName);
        // The reward list, either comma-joined ids or the item-with-count string, is sent under
        // the key comment.
        mRequestParams.add("comment", rewardIds + "");
        mRequestParams.add("score", score + "");
        mRequestParams.add("gameType", gameType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
