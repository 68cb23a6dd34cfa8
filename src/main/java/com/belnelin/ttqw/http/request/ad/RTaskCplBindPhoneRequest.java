/*
 * Builds an aid/cpl/bindPhone request from an ad id, a device id and a phone. adId is converted to
 * a decimal string and the two strings are added unchanged before logging.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RTaskCplBindPhoneRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RTaskCplBindPhoneRequest(int adId, String deviceId, String phone) {
        super(TYPE_NORMAL, 0, "aid/cpl/bindPhone", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
