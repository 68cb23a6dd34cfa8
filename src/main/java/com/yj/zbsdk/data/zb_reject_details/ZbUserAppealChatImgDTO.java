package com.yj.zbsdk.data.zb_reject_details;

/** A picture in an appeal's talk, on the left (others) or right (the user). */
public class ZbUserAppealChatImgDTO {
    public String content = "";
    public String head_url = "";
    public boolean isLeft;
}
