/*
 * Builds a parameterless user reward request and logs the action plus URL and query string when
 * constructed.
 */
package com.belnelin.ttqw.welfare.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class TuiaRewardRequest extends AnRequestBase {

    public TuiaRewardRequest() {
        super(TYPE_NORMAL, 0, "user/getTuiaReward", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
