/*
 * Holds one hall task in full. Strings cover its header, price, counts and employer;
 * apply_task_status and status_str give the user's state, and count_down is an int. Nested objects
 * hold timing figures and the type name. task_steps and validate_steps share TaskStepsDTO. Every
 * field starts non-null, with nested objects and lists created empty.
 */
package com.yj.zbsdk.data.zb_taskdetails;

import java.util.ArrayList;
import java.util.List;

/** A hall task in full, with the user's state on it (apply_task_status) and its steps. */
public class ZbTaskDetailsData {
    public String id = "";
    public String user_task_id = "";
    public String title = "";
    public String task_no = "";
    public String app_name = "";
    public String detail = "";
    public String device_str = "";
    public String price = "";
    /**
     * balance_count is a String here, while ZbTaskInfoData keeps it as an int.
     */
    public String balance_count = "";
    public String appeal_count = "";
    public String employer_id = "";
    public String employer_name = "";
    public String head_img = "";
    public boolean employer_is_vip;
    public String apply_task_status = "";
    public String status_str = "";
    public int is_coin;
    public int count_down;
    public NewDuration new_duration = new NewDuration();
    public TaskTypeInfo task_type_info = new TaskTypeInfo();
    public List<DiscussDTO> discuss = new ArrayList<>();
    public List<TaskStepsDTO> task_steps = new ArrayList<>();
    public List<TaskStepsDTO> validate_steps = new ArrayList<>();

    public static class NewDuration {
        public String first_commit = "";
        public String avg_auth = "";
        public String pass_rate = "";
    }

    public static class TaskTypeInfo {
        public String name = "";
    }
}
