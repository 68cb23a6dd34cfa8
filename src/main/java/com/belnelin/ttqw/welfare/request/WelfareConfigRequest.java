/*
 * Builds the request for the "config/welfare" action, adds the position parameter and logs the
 * resulting URL with its query.
 */
package com.belnelin.ttqw.welfare.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class WelfareConfigRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public WelfareConfigRequest(int position) {
        super(TYPE_NORMAL, 0, "config/welfare", "");
        // position is sent as decimal text.
        mRequestParams.add("position", position + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
