/*
 * Builds a paged normal request to user/msg/list, adding pageIndex then pageSize as decimal text,
 * so index 1 and size 10 add "1" and "10", then logs it.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMsgRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMsgRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/msg/list", "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
