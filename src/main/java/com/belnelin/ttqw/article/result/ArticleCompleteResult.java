/*
 * Response wrapper whose public data field carries an ArticleCompleteEntity alongside whatever
 * BaseResult holds.
 */
package com.belnelin.ttqw.article.result;

import com.belnelin.ttqw.article.entity.ArticleCompleteEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class ArticleCompleteResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public ArticleCompleteEntity data;
}
