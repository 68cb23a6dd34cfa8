/*
 * Builds a welfare module config request filtered by data type.
 */
package com.belnelin.ttqw.welfare.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class WelfareModuleConfigRequest extends AnRequestBase {

    public WelfareModuleConfigRequest(int dataType) {
        super(TYPE_NORMAL, 0, "config/welfareModule", "");
        // Added as text, so 3 becomes "3"; it comes before the log line so the logged parameters
        // include it.
        mRequestParams.add("dataType", dataType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
