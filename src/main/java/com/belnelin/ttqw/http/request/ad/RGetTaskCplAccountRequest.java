/*
 * Builds an aid/cpl/account request from a device id, a phone and an ad id. The two strings are
 * added unchanged; only adId is converted to text before the query is logged.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCplAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplAccountRequest(String deviceId, String phone, int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/account", "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
