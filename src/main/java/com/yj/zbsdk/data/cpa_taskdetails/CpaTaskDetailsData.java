package com.yj.zbsdk.data.cpa_taskdetails;

import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * A CPA (install and try an app) task in full. step_status: "1" not taken, "2" going (countDown seconds left),
 * "3"/"4" closed, "5" under review; doing_id is another CPA task the user has going ("0" none).
 */
public class CpaTaskDetailsData {
    public String id = "";
    public String userTaskId = "";
    public String title = "";
    public String head_img = "";
    public String step_status = "";
    public String doing_id = "0";
    public int doing_count_down;
    public int countDown;
    public List<TaskStepsDTO> steps = new ArrayList<>();
    public TaskInfo task_info = new TaskInfo();

    /** task_type: 1 no review (paid once the app is tried), 2 answers, 3 screenshots. */
    public static class TaskInfo {
        public String price = "";
        public int is_coin;
        public int task_type;
        public String task_no = "";
        public String task_introduce = "";
        public String pack_name = "";
        public String download_link = "";
        public int duration;
        public List<TaskStepsDTO> task_steps = new ArrayList<>();
        public List<TaskValidateSteps> validate_steps = new ArrayList<>();
    }
}
