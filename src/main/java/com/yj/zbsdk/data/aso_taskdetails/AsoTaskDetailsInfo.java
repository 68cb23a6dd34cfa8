/*
 * Wraps one AsoTaskDetailsData, set by the constructor and read through its getter or the public
 * field.
 */
package com.yj.zbsdk.data.aso_taskdetails;

public class AsoTaskDetailsInfo {
    public AsoTaskDetailsData zbTaskDetailsDataData;

    public AsoTaskDetailsInfo(AsoTaskDetailsData data) {
        zbTaskDetailsDataData = data;
    }

    public AsoTaskDetailsData getZbTaskDetailsDataData() {
        return zbTaskDetailsDataData;
    }
}
