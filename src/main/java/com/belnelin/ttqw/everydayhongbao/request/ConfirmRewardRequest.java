/*
 * Builds a normal request to redPackage/confirmReward with no parameters, and logs the action with
 * the full URL and query.
 */
package com.belnelin.ttqw.everydayhongbao.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class ConfirmRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public ConfirmRewardRequest() {
        super(TYPE_NORMAL, 0, "redPackage/confirmReward", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
