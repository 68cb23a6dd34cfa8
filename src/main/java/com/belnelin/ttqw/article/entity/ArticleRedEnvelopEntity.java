package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ArticleRedEnvelopEntity extends BaseEntity {
}
