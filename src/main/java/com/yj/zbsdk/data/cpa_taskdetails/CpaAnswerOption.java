package com.yj.zbsdk.data.cpa_taskdetails;

/** One of the answers a CPA question offers. */
public class CpaAnswerOption {
    public String answer = "";
    public boolean isSelect;
}
