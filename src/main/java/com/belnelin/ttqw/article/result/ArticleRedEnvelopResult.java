/*
 * Response wrapper carrying an ArticleRedEnvelopListEntity on top of BaseResult; unlike its
 * sibling result classes, data is private and reached through getData and setData.
 */
package com.belnelin.ttqw.article.result;

import com.belnelin.ttqw.article.entity.ArticleRedEnvelopListEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class ArticleRedEnvelopResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    private ArticleRedEnvelopListEntity data;

    public ArticleRedEnvelopListEntity getData() {
        return data;
    }

    public void setData(ArticleRedEnvelopListEntity data) {
        this.data = data;
    }
}
