package com.yj.zbsdk.data;

/** One place on the task ranking; get_status 1 means its reward was taken. */
public class RankData {
    public String id = "";
    public String user_id = "";
    public String rank = "";
    public String task_count = "";
    public String reward = "";
    public int get_status;
}
