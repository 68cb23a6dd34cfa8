/*
 * Sends the sex, age and job codes as decimal strings together with the token as given, then logs
 * the URL with the full query, token included.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetSexPostRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetSexPostRequest(int sex, int age, int job, String token) {
        super(TYPE_NORMAL, 0, "user/setSexInfo", "");
        mRequestParams.add("sex", sex + "");
        mRequestParams.add("age", age + "");
        mRequestParams.add("job", job + "");
        mRequestParams.add("token", token);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
