package com.yj.zbsdk.data;

/** Whether the device passes the risky-app check; if not, the first risky app found on it. */
public class CheckAppData {
    public boolean pass = true;
    public String name = "";
    public String package_name = "";
}
