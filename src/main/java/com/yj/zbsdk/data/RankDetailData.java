package com.yj.zbsdk.data;

import java.util.ArrayList;
import java.util.List;

/** A week's task ranking, and where the user stands on it. */
public class RankDetailData {
    public String project = "";
    public String userid = "";
    public String myRank = "";
    public Integer status;
    public Integer pre_exist;
    public List<RankData> ranks = new ArrayList<>();
}
