package com.yj.zbsdk.data.zb_my_message;

import java.util.ArrayList;
import java.util.List;

/** One page of system messages or notices. */
public class Zb_SystemMessageData {
    public int currentPage;
    public int totalPage;
    public List<Zb_SystemMessageDetailData> data = new ArrayList<>();
}
