/*
 * Builds an aid/answer/question request from stepId and stepAdType. Both are added as decimal
 * strings in that order, and the action and query are then logged.
 */
package com.belnelin.ttqw.http.request.answer;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskAnswerStepRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerStepRequset(int stepId, int stepAdType) {
        super(TYPE_NORMAL, 0, "aid/answer/question", "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("stepAdType", stepAdType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
