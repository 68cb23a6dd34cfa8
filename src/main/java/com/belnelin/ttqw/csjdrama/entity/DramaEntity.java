/*
 * Plain data holder for one drama. The history list copies id, cover, title, total and index into
 * it from DPDrama.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧实体类
public class DramaEntity extends BaseEntity {

    public long id;
    public String coverImage; //封面图
    public String title; //剧名
    public int total;
    public int index = 0; //在看第几集
    public int status = 0;
    public String desc;
    public String type;
    public String scriptName;
    public String scriptAuthor;

}
