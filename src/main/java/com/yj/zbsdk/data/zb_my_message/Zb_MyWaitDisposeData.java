package com.yj.zbsdk.data.zb_my_message;

/** How many things wait for the user: tasks taken, tasks of its own as an employer, messages, reports and appeals, notices. */
public class Zb_MyWaitDisposeData {
    public Integer userTaskTodo = 0;
    public Integer employerTaskTodo = 0;
    public Integer myMessage = 0;
    public Integer reportAndAppeal = 0;
    public Integer systemMessage = 0;
}
