/*
 * Reports a page event: the activity name and sloc go as given and the event code as a decimal
 * string, after which the URL and query are logged.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RSetStatisRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetStatisRequest(String activityName, int event, String sloc) {
        super(TYPE_NORMAL, 0, "aduserRecord/page", "");
        mRequestParams.add("activityName", activityName);
        mRequestParams.add("event", event + "");
        mRequestParams.add("sloc", sloc);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
