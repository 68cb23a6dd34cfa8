/*
 * Builds a normal request to user/clearOldUserAndRegister with three parameters in order:
 * lastUserId and channelId as decimal text, and umengToken as the given string; it then logs the
 * action and the URL with those parameters.
 */
package com.belnelin.ttqw.http.request.xiaoyouxi;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetClearOldUserAndRegisterRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetClearOldUserAndRegisterRequest(int lastUserId, int channelId, String umengToken) {
        super(TYPE_NORMAL, 0, "user/clearOldUserAndRegister", "");
        mRequestParams.add("lastUserId", lastUserId + "");
        mRequestParams.add("channelId", channelId + "");
        mRequestParams.add("umengToken", umengToken);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
