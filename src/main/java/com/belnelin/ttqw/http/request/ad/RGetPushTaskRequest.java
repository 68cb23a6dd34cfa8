/*
 * Builds an aid/push/list request with from and type, each added as a decimal string in that
 * order. It then logs the action with the URL and query.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetPushTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetPushTaskRequest(int from, int type) {
        super(TYPE_NORMAL, 0, "aid/push/list", "");
        mRequestParams.add("from", from + "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
