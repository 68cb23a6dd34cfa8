/*
 * Builds a request for the article/getMessage action without adding parameters, then logs the
 * action with its URL and the parameters the base holds.
 */
package com.belnelin.ttqw.article.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class ArticleMessageRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public ArticleMessageRequest() {
        super(TYPE_NORMAL, 0, "article/getMessage", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
