/*
 * Builds a normal-type request to the aduserRecord/action path, sending the ad id, the action type
 * and the device id, plus an optional extra value, and logs the URL.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.util.DeviceUtil;

public class RSetStatisDownActionRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RSetStatisDownActionRequest(int aid, int actionType, int extraInt) {
        super(TYPE_NORMAL, 0, "aduserRecord/action", "");
        mRequestParams.add("aid", aid + "");
        mRequestParams.add("actionType", actionType + "");
        // extraInt is sent only when positive, so passing 0 or a negative value leaves the key out
        // of the request.
        if (extraInt > 0) {
            mRequestParams.add("extraInt", extraInt + "");
        }
        mRequestParams.add("deviceId", DeviceUtil.getDeviceId(YdApplication.getInstance()) + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
