/*
 * Builds a user/action request. actionType is sent as a decimal string and extra is added
 * unchanged. It then logs the action with the URL and query.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class UserActionRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public UserActionRequest(int actionType, String extra) {
        super(TYPE_NORMAL, 0, "user/action", "");
        mRequestParams.add("actionType", actionType + "");
        mRequestParams.add("extra", extra);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
