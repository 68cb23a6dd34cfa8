/*
 * One scrolling list line: comment text and a face picture URL.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayHongBaoGunEntity extends BaseEntity {
    public String comment;
    public String faceUrl;
}
