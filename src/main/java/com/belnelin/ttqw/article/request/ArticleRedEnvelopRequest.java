/*
 * Builds a request for the article/getRedEnvelopList action without adding parameters, then logs
 * the action with its URL and the base's parameters.
 */
package com.belnelin.ttqw.article.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class ArticleRedEnvelopRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public ArticleRedEnvelopRequest() {
        super(TYPE_NORMAL, 0, "article/getRedEnvelopList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
