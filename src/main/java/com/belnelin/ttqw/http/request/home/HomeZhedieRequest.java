/*
 * Builds an account/top/detail request for the user id given, which is added unchanged as tUserId.
 * It then logs the action and query.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class HomeZhedieRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public HomeZhedieRequest(String tUserId) {
        super(TYPE_NORMAL, 0, "account/top/detail", "");
        mRequestParams.add("tUserId", tUserId);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
