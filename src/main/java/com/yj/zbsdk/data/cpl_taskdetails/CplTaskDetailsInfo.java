/*
 * Wraps one CplTaskDetailsData, set by the constructor and read through its getter or the public
 * field.
 */
package com.yj.zbsdk.data.cpl_taskdetails;

public class CplTaskDetailsInfo {
    public CplTaskDetailsData cplTaskDetailsData;

    public CplTaskDetailsInfo(CplTaskDetailsData data) {
        cplTaskDetailsData = data;
    }

    public CplTaskDetailsData getCplTaskDetailsData() {
        return cplTaskDetailsData;
    }
}
