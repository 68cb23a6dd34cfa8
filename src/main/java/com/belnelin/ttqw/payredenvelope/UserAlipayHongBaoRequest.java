/*
 * Builds a parameterless request to user/canGetAlipayHongbao and logs its action and its URL with
 * the query string.
 */
package com.belnelin.ttqw.payredenvelope;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class UserAlipayHongBaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public UserAlipayHongBaoRequest() {
        super(TYPE_NORMAL, 0, "user/canGetAlipayHongbao", "");

        LogUtil.log("req: "+mAction, mUrl + "?" + mRequestParams.toString());
    }

}
