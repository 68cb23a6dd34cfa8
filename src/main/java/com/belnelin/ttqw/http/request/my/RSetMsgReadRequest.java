/*
 * Builds a normal request to user/msg/read, adds the message id as decimal text, then logs the
 * action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RSetMsgReadRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetMsgReadRequest(int id) {
        super(TYPE_NORMAL, 0, "user/msg/read", "");
        mRequestParams.add("id", id + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
