/*
 * A plain holder for one hall task. Strings start empty and ints start at zero until set;
 * balance_count is an int here.
 */
package com.yj.zbsdk.data;

/** One task in the task hall's list. */
public class ZbTaskInfoData {
    public String id = "";
    public String task_id = "";
    public String type = "";
    public String task_type = "";
    public String title = "";
    public String head_img = "";
    public String app_name = "";
    public String type_name = "";
    public String duration = "";
    public String price = "";
    public String vip_price = "";
    public int is_coin;
    public int priority;
    public int balance_count;
}
