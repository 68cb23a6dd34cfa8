/*
 * Requests the main top config with no parameters, so only the URL and an empty query are logged.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMainTopRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMainTopRequest() {
        super(TYPE_NORMAL, 0, "config/mainTop", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
