/*
 * One record: a title, its creation time as text, and a float reward.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameLingquDialogItemEntity extends BaseEntity {
    public String title;
    public String createTime;
    public float reward;

}
