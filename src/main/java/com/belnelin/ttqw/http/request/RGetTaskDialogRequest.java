/*
 * Requests dialog info for one ad; the int adId becomes a decimal string, so 12 is sent as "12".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskDialogRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDialogRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/dialog/info", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
