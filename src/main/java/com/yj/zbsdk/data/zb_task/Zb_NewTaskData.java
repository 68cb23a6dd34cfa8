package com.yj.zbsdk.data.zb_task;

/** The task the user has going, if any, and the seconds left on it. */
public class Zb_NewTaskData {
    public boolean has;
    public String task_id = "";
    public String price = "";
    public int is_coin;
    public int count_down;
}
