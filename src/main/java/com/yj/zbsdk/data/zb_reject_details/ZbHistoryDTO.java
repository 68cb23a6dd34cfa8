package com.yj.zbsdk.data.zb_reject_details;

/** One event of a user's task: what happened (title), what was said, by whom (user_type 1 the user, 2 the employer, 3 the platform) and when. */
public class ZbHistoryDTO {
    public int user_type;
    public String title = "";
    public String content = "";
    public String created_at = "";
}
