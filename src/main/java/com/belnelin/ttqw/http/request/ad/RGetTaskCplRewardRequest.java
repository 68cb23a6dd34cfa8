/*
 * Builds an aid/cpl/reward request that names an ad and a step together with the device id and
 * phone. The two ints become decimal strings and the two strings are added unchanged before
 * logging.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCplRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplRewardRequest(int adId, int stepId, String deviceId, String phone) {
        super(TYPE_NORMAL, 0, "aid/cpl/reward", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
