package com.yj.zbsdk.data.aso_home;

/** One app-store (ASO) task in its list. */
public class AsoTaskInfoData {
    public String id = "";
    public String task_id = "";
    public String title = "";
    public String icon = "";
    public String app_name = "";
    public String keywords = "";
    public String price = "";
    public int is_coin;
    public int balance_count;
}
