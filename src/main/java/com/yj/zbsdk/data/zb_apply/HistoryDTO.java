package com.yj.zbsdk.data.zb_apply;

import java.util.ArrayList;
import java.util.List;

/** One message of an appeal's talk: user_type 1 is the user, others the employer or the platform. */
public class HistoryDTO {
    public int user_type;
    public String content = "";
    public String created_at = "";
    public String head_img = "";
    public List<String> img = new ArrayList<>();
}
