package com.yj.zbsdk.data.aso_taskdetails;

/** An app-store (ASO) task in full. */
public class AsoTaskDetailsData {
    public String id = "";
    public String title = "";
    public String price = "";
    public int is_coin;
}
