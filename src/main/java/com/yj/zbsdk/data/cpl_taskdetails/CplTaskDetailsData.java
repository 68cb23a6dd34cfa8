package com.yj.zbsdk.data.cpl_taskdetails;

import java.util.ArrayList;
import java.util.List;

/** A CPL (play a game to its goals) task in full: the game, the user's device number and account there, and its stages of goals. */
public class CplTaskDetailsData {
    public String id = "";
    public String title = "";
    public String icon = "";
    public String dayBalance = "";
    public String device_no = "";
    public String price = "";
    public String has_get = "";
    public String amount = "0";
    public String game_info = "";
    public String download_link = "";
    public String pack_name = "";
    public int is_coin;
    public int status;
    public List<Info> user_info = new ArrayList<>();
    public List<Step> steps = new ArrayList<>();

    public static class Info {
        public String name = "";
        public String value = "";
    }

    /** A stage; type 3 is a ranking, whose goals are places. */
    public static class Step {
        public String name = "";
        public String desc = "";
        public int type;
        public List<Goal> steps = new ArrayList<>();
    }

    public static class Goal {
        public String name = "";
        public String reward = "";
        public int status;
    }
}
