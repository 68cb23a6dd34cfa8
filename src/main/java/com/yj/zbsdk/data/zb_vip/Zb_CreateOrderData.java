package com.yj.zbsdk.data.zb_vip;

/** A VIP order the server made, handed to the host to pay (payType 1 WeChat); expire_time: when the VIP time would end once paid. */
public class Zb_CreateOrderData {
    public String order_no = "";
    public String amount = "";
    public String token = "";
    public String expire_time = "";
    public int payType;
}
