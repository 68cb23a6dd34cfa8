/*
 * Request for the playlet/getUserPlayletStatus action, built in the superclass with TYPE_NORMAL
 * and carrying one type parameter.
 */
package com.belnelin.ttqw.csjdrama.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class CSJApiDramaGetTimesRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public CSJApiDramaGetTimesRequest(int type) {
        super(AnRequestBase.TYPE_NORMAL, 0, "playlet/getUserPlayletStatus", "");
        // The int becomes its decimal text, for example 1 is sent as "1"; it is added before
        // logging so the log shows it.
        mRequestParams.add("type",type+"");
        LogUtil.d("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
