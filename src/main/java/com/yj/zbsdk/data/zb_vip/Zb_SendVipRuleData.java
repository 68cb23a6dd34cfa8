package com.yj.zbsdk.data.zb_vip;

/** A VIP plan: its price (real_price after the discount), what it gives and whether it is the chosen one. */
public class Zb_SendVipRuleData {
    public String id = "";
    public String name = "";
    public String explain = "";
    public String price = "";
    public String real_price = "";
    public String tag = "";
    public String profit_improve = "";
    public boolean select;
}
