/*
 * Wraps one ZbTaskDetailsData, set by the constructor and read back through the getter or the
 * public field.
 */
package com.yj.zbsdk.data.zb_taskdetails;

public class ZbTaskDetailsInfo {
    public ZbTaskDetailsData zbTaskDetailsDataData;

    public ZbTaskDetailsInfo(ZbTaskDetailsData data) {
        zbTaskDetailsDataData = data;
    }

    public ZbTaskDetailsData getZbTaskDetailsDataData() {
        return zbTaskDetailsDataData;
    }
}
