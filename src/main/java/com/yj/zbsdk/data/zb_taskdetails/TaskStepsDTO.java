package com.yj.zbsdk.data.zb_taskdetails;

import java.io.Serializable;

/** One step of a task, or one proof the user must hand in: its kind, text or picture, and what the user entered. */
public class TaskStepsDTO implements Serializable {
    public int id;
    public String step = "";
    public int type;
    public String text = "";
    public String desc = "";
    public String content = "";
    public String user_content = "";
    public String upContent = "";
}
