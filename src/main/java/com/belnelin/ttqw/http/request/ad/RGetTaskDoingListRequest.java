/*
 * Builds an aid/doing/list request that adds no parameters of its own. It logs mAction with mUrl
 * and the params string.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskDoingListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDoingListRequest() {
        super(TYPE_NORMAL, 0, "aid/doing/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
