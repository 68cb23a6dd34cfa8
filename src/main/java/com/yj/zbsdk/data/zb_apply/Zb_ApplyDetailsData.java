package com.yj.zbsdk.data.zb_apply;

import java.util.ArrayList;
import java.util.List;

/** An appeal on a user's task: its state, seconds left to answer, the talk and who takes part. */
public class Zb_ApplyDetailsData {
    public String appeal_id = "";
    public String status = "";
    public int last_time;
    public List<HistoryDTO> history = new ArrayList<>();
    public List<ChatUsersDTO> chat_users = new ArrayList<>();
}
