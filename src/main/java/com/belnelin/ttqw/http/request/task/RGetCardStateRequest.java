/*
 * Builds a normal request to voucher/state with four parameters in a fixed order: kind and scene
 * go as the given strings, while sourceType and dataType become decimal text; it then logs the
 * action and the URL.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCardStateRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCardStateRequest(String kind, int sourceType, int dataType, String scene) {
        super(TYPE_NORMAL, 0, "voucher/state", "");
        mRequestParams.add("kind", kind);
        mRequestParams.add("sourceType", sourceType + "");
        mRequestParams.add("dataType", dataType + "");
        mRequestParams.add("scene", scene);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
