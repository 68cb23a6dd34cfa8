package com.yj.zbsdk.data.zb_reject_details;

import java.util.ArrayList;
import java.util.List;

/** Why a user's task was turned down: its state (4 rejected, 5 rejected for good, 7/10/12 appeal lost/withdrawn/won), what was handed in, the review history. */
public class Zb_RejectDetailsData {
    public String user_task_id = "";
    public String task_id = "";
    public String task_title = "";
    public String task_app_name = "";
    public String task_type_name = "";
    public int status;
    public boolean doing;
    public int commit_count;
    public String last_commit_time = "";
    public String user_amount = "";
    public int is_coin;
    public String employ_id = "";
    public String employ_name = "";
    public String employ_head_img = "";
    public String user_name = "";
    public String user_head_img = "";
    public List<ZbHistoryDTO> history = new ArrayList<>();
    public List<ZbUserCommitContentDTO> user_commit_content = new ArrayList<>();
}
