/*
 * Builds a parameterless normal-type request to the aid/getUndo/adInfo path and logs its URL on
 * construction.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RMainZuanRequset extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RMainZuanRequset() {
        super(TYPE_NORMAL, 0, "aid/getUndo/adInfo", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
