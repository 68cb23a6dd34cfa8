package com.yj.zbsdk.data.zb_my_message;

/** One system message or notice. */
public class Zb_SystemMessageDetailData {
    public String id = "";
    public String title = "";
    public String content = "";
    public String created_at = "";
}
