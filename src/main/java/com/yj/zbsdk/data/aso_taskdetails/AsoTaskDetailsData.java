/*
 * Holds one app-store task in full: strings and ints for its header, prices, employer and the
 * user's state on it. task_steps holds the keyword, rank, two step texts, the store name and the
 * app icon. Comments and proofs reuse the hall's DiscussDTO and TaskStepsDTO. Every field starts
 * non-null, with nested objects and lists created empty.
 */
package com.yj.zbsdk.data.aso_taskdetails;

import com.yj.zbsdk.data.zb_taskdetails.DiscussDTO;
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO;

import java.util.ArrayList;
import java.util.List;

/** An app-store (ASO) task in full: the store and keyword to search, the user's state on it and the proofs to hand in. */
public class AsoTaskDetailsData {
    public String id = "";
    public String user_task_id = "";
    public String title = "";
    public String task_no = "";
    public String task_type_info = "";
    public String detail = "";
    public String price = "";
    public String no_vip_price = "";
    public String employer_id = "";
    public String head_img = "";
    public String apply_task_status = "";
    public String status_str = "";
    public int is_coin;
    public int count_down;
    public TaskSteps task_steps = new TaskSteps();
    public List<DiscussDTO> discuss = new ArrayList<>();
    public List<TaskStepsDTO> validate_steps = new ArrayList<>();

    /**
     * Nested holders start with their own nested objects created, so market_info.name and
     * app_info.icon begin as empty strings.
     */
    public static class TaskSteps {
        public String keywords = "";
        public String rank = "";
        public String step1 = "";
        public String step2 = "";
        public MarketInfo market_info = new MarketInfo();
        public AppInfo app_info = new AppInfo();
    }

    public static class MarketInfo {
        public String name = "";
    }

    public static class AppInfo {
        public String icon = "";
    }
}
