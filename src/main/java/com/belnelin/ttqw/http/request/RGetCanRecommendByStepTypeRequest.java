/*
 * Asks the recommendation endpoint about one step type, sent as a decimal string, so 3 becomes
 * "3".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCanRecommendByStepTypeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCanRecommendByStepTypeRequest(int stepType) {
        super(TYPE_NORMAL, 0, "user/recom/canRecommendByStepType", "");
        mRequestParams.add("stepType", stepType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
