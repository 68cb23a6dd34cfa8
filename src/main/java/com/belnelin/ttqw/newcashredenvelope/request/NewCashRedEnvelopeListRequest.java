/*
 * Builds a normal-type request for the popup red-envelope list endpoint with no parameters of its
 * own, and logs the action and URL once at construction.
 */
package com.belnelin.ttqw.newcashredenvelope.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * @desc function:弹窗红包列表
 */
public class NewCashRedEnvelopeListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewCashRedEnvelopeListRequest() {
        super(TYPE_NORMAL, 0, "dialogRedEnvelop/getDialogRedEnvelop", "");
        LogUtil.log("req: " + mAction,
                mUrl + "?" + mRequestParams.toString());
    }
}
