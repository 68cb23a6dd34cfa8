/*
 * Builds the bang config call for one ad: adId is sent as a decimal string, and the full URL with
 * its query is logged.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class BangConfigRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public BangConfigRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/bang/config", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
