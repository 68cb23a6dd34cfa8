package com.yj.zbsdk.data.cpa_taskdetails;

import java.util.ArrayList;
import java.util.List;

/** One proof of a CPA task: type 1 an answer to type in, 2 an answer to choose, 3 a text, 4 a screenshot; answer is the user's. */
public class TaskValidateSteps {
    public int type;
    public String text = "";
    public String img = "";
    public String answer = "";
    public String user_content = "";
    public List<CpaAnswerOption> options = new ArrayList<>();
}
