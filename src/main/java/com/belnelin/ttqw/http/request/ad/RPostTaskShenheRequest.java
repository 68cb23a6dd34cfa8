/*
 * Builds an aid/upload/submit request whose only parameter is the data string, added unchanged. It
 * then logs the action and query.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RPostTaskShenheRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RPostTaskShenheRequest(String data) {
        super(TYPE_NORMAL, 0, "aid/upload/submit", "");
        mRequestParams.add("data", data);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
