/*
 * Builds a normal-type request to the aid/getUndo/needJumpUndo path with the data type and ad id
 * as string parameters, logging the URL and parameters on construction.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RTaskDetailRequset extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RTaskDetailRequset(int dataType, int adId) {
        super(TYPE_NORMAL, 0, "aid/getUndo/needJumpUndo", "");
        mRequestParams.add("dataType", dataType + "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
