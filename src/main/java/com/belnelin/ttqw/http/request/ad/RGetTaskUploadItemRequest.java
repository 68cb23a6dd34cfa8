/*
 * Builds aid/upload/items requests for a step and its stepAdType. The constructor called decides
 * whether an aimType parameter is added as well.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskUploadItemRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    /**
     * Two-argument form: sends stepId and stepAdType only, with no aimType.
     */
    public RGetTaskUploadItemRequest(int stepId, int stepAdType) {
        super(TYPE_NORMAL, 0, "aid/upload/items", "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("stepAdType", stepAdType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Three-argument form with aimType first, so a call with (1, 5, 2) sends aimType 1, stepId 5
     * and stepAdType 2. All arguments are ints, so argument order is the only thing that tells
     * these two forms apart.
     */
    public RGetTaskUploadItemRequest(int aimType, int stepId, int stepAdType) {
        super(TYPE_NORMAL, 0, "aid/upload/items", "");
        mRequestParams.add("aimType", aimType + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("stepAdType", stepAdType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
