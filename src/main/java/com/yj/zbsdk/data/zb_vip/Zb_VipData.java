package com.yj.zbsdk.data.zb_vip;

/** The user's VIP page: is_vip "0" or not, the plan on offer, the one-day trial (type 0 unused, 1 running, 2 over; expire_time seconds left). */
public class Zb_VipData {
    public String id = "";
    public String name = "";
    public String head_img = "";
    public boolean can_buy;
    public String is_vip = "0";
    public Zb_SendVipRuleData vip_rule = new Zb_SendVipRuleData();
    public TryVip try_vip = new TryVip();
    public HasVipInfo has_vip_info = new HasVipInfo();

    public static class TryVip {
        public int type;
        public int expire_time;
    }

    /** The VIP time the user has: its name and end ("yyyy-MM-dd HH:mm:ss"). */
    public static class HasVipInfo {
        public String name = "";
        public String expire_time = "";
    }
}
