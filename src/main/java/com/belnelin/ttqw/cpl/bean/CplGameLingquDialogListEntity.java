/*
 * Same record shape, but createTime is a long instead of text.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameLingquDialogListEntity extends BaseEntity {
    public float reward;
    public long createTime;
    public String title;

}
