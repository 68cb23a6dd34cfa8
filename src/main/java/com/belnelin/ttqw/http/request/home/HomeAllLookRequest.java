/*
 * Builds an account/allLook request that adds no parameters of its own. It logs the action with
 * the URL and params.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class HomeAllLookRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public HomeAllLookRequest() {
        super(TYPE_NORMAL, 0, "account/allLook", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
