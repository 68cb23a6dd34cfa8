/*
 * Builds an aid/answer/submit request from adId, stepId, index, stepIndex and an answer string.
 * The four ints are sent as decimal strings and answer is added unchanged before the query is
 * logged.
 */
package com.belnelin.ttqw.http.request.answer;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskAnswerContentRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerContentRequset(int adId, int stepId, int index, int stepIndex, String answer) {
        super(TYPE_NORMAL, 0, "aid/answer/submit", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("index", index + "");
        mRequestParams.add("stepIndex", stepIndex + "");
        mRequestParams.add("answer", answer);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
