/*
 * Builds a user/msg/clear request that adds no parameters of its own. It logs the action with the
 * URL and params.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RClearMsgRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RClearMsgRequest() {
        super(TYPE_NORMAL, 0, "user/msg/clear", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
