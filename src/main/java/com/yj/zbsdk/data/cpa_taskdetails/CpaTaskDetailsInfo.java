/*
 * Wraps one CpaTaskDetailsData, set by the constructor and read through its getter or the public
 * field.
 */
package com.yj.zbsdk.data.cpa_taskdetails;

public class CpaTaskDetailsInfo {
    public CpaTaskDetailsData cpaTaskDetailsData;

    public CpaTaskDetailsInfo(CpaTaskDetailsData data) {
        cpaTaskDetailsData = data;
    }

    public CpaTaskDetailsData getCpaTaskDetailsData() {
        return cpaTaskDetailsData;
    }
}
