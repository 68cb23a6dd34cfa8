/*
 * Builds a user/bindPhone request with the phone and code strings added unchanged. It then logs
 * the action with the URL and query.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RAddPhoneRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RAddPhoneRequest(String phone, String code) {
        super(TYPE_NORMAL, 0, "user/bindPhone", "");
        mRequestParams.add("phone", phone);
        mRequestParams.add("code", code);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
