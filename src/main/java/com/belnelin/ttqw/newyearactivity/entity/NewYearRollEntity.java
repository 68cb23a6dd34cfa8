/*
 * A scrolling-list entry: nickname, face picture URL and comment.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearRollEntity extends BaseEntity {
    public String nickName;
    public String faceUrl;
    public String comment;
}
