package com.yj.zbsdk.data.cpl_taskdetails;

/** A CPL (play a game to a goal) task in full. */
public class CplTaskDetailsData {
    public String id = "";
}
