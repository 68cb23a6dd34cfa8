/*
 * Builds an aid/upload/list request with a single type parameter, sent as a decimal string, then
 * logs the action with the URL and query.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskUploadListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskUploadListRequest(int type) {
        super(TYPE_NORMAL, 0, "aid/upload/list", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
