package com.yj.zbsdk.data.cpa_taskdetails;

/** A CPA (install and try an app) task in full. */
public class CpaTaskDetailsData {
    public String id = "";
}
