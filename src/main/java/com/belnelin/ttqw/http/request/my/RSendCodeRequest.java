/*
 * Builds a normal request to user/sendCode, adds the phone string exactly as given with no
 * checking here, then logs the action and the URL.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RSendCodeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSendCodeRequest(String phone) {
        super(TYPE_NORMAL, 0, "user/sendCode", "");
        mRequestParams.add("phone", phone);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
