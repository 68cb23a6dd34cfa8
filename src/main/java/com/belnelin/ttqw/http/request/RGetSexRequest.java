/*
 * Fetches the sex info config with no parameters and logs the built URL with an empty query.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetSexRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetSexRequest() {
        super(TYPE_NORMAL, 0, "config/sexInfo", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
