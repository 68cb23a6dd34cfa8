/*
 * Builds an aid/doing/listByType request filtered by one type value, added as a decimal string.
 * RGetTaskDoingListRequest builds the parameterless aid/doing/list request.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskDoingListByTypeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDoingListByTypeRequest(int type) {
        super(TYPE_NORMAL, 0, "aid/doing/listByType", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
