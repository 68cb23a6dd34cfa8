package com.yj.zbsdk.data.zb_vip;

import java.util.ArrayList;
import java.util.List;

/** The VIP plans page: what VIP gives against not having it, and the plans to choose from. */
public class Zb_SendVipData extends Zb_VipData {
    public List<Power> power = new ArrayList<>();
    public List<Zb_SendVipRuleData> vips = new ArrayList<>();

    public static class Power {
        public String name = "";
        public String no_vip = "";
        public String vip = "";
    }
}
