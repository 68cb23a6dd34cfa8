/*
 * Builds an aid/wall/list request that adds no parameters of its own. It logs the action with the
 * URL and params.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskWallRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskWallRequest() {
        super(TYPE_NORMAL, 0, "aid/wall/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
