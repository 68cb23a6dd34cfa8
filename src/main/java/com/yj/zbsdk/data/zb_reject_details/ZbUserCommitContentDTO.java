package com.yj.zbsdk.data.zb_reject_details;

/** One proof the user handed in: id 1 a screenshot (content: its address), id 2 a text (desc: what was typed). */
public class ZbUserCommitContentDTO {
    public int id;
    public String text = "";
    public String content = "";
    public String desc = "";
}
