package com.yj.zbsdk.data.zb_apply;

/** Someone taking part in an appeal. */
public class ChatUsersDTO {
    public String id = "";
    public String name = "";
    public String head_img = "";
}
