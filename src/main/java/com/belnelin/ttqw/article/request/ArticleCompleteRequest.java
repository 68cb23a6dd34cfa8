/*
 * Builds a request for the article/complete action that carries the read record id as a string
 * parameter, then logs the action with the full query URL.
 */
package com.belnelin.ttqw.article.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class ArticleCompleteRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public ArticleCompleteRequest(int readRecordId) {
        super(TYPE_NORMAL, 0, "article/complete", "");
        mRequestParams.add("readRecordId", readRecordId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
