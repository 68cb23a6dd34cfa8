package com.yj.zbsdk.data.zb_my_tasklist;

/** One task the user has taken, with where it stands. */
public class ZbMyTaskData {
    public String id = "";
    public String task_id = "";
    public String task_type = "";
    public String task_kind = "";
    public String task_no = "";
    public String title = "";
    public String head_img = "";
    public String price = "";
    public String status_str = "";
    public int status;
    public int is_coin;
    public int count_down;

    /** Turned down by the employer (4, 5), and what the appeal came to since (7 lost, 10 withdrawn, 11 going, 12 won). */
    public boolean wasRejected() {
        return status == 4 || status == 5 || status == 7 || status >= 10;
    }
}
