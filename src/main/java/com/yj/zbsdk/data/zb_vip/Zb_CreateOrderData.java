package com.yj.zbsdk.data.zb_vip;

/** A VIP order the server made, handed to the host to pay. */
public class Zb_CreateOrderData {
    public String order_no = "";
    public String amount = "";
    public String token = "";
    public int expire_time;
}
