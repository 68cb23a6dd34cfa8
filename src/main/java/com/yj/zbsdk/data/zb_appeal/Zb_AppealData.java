/*
 * A plain holder for one appeal. Strings start empty, and status and is_coin start at zero until
 * set.
 */
package com.yj.zbsdk.data.zb_appeal;

/** One appeal in the user's list. */
public class Zb_AppealData {
    public String id = "";
    public String user_task_id = "";
    public String task_title = "";
    public String task_task_no = "";
    public String users_employer_head_img = "";
    public String user_amount = "";
    public String created_at = "";
    public int status;
    public int is_coin;
}
