/*
 * Builds a normal request to task/feedback, adds taskType as decimal text (taskType 3 becomes
 * "3"), then logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayTaskFankuiRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetToadayTaskFankuiRequest(int taskType) {
        super(TYPE_NORMAL, 0, "task/feedback", "");
        mRequestParams.add("taskType", taskType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
