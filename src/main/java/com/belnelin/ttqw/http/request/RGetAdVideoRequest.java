/*
 * Requests an ad video, either with no parameters or with a slot, a type and three float values.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetAdVideoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAdVideoRequest() {
        super(TYPE_NORMAL, 0, "aid/video/get", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Floats are sent in Java's default text form, so 2f goes as "2.0" and 0.5f as "0.5".
     */
    public RGetAdVideoRequest(String slot, int type, float x, float y, float z) {
        super(TYPE_NORMAL, 0, "aid/video/get", "");
        mRequestParams.add("slot", slot);
        mRequestParams.add("type", type + "");
        mRequestParams.add("x", x + "");
        mRequestParams.add("y", y + "");
        mRequestParams.add("z", z + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
