/*
 * Builds a normal request to aid/cpl/game/bangList that sends the given type as a string
 * parameter, and logs the URL with its query.
 */
package com.belnelin.ttqw.cpl.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class CplGameBangRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplGameBangRequest(int type) {
        super(TYPE_NORMAL, 0, "aid/cpl/game/bangList", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
