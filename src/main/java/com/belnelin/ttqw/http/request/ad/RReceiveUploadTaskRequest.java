/*
 * Builds an aid/receive request for one ad. adId is its only parameter, sent as a decimal string,
 * and the action and query are then logged.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RReceiveUploadTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RReceiveUploadTaskRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/receive", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
