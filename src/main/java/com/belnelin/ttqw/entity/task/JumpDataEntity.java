/*
 * Jump details: an aim and its icon, an image with width and height, and the int codes aimType,
 * dataType, sourceType and dialogType.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class JumpDataEntity extends BaseEntity {
    public String aim;
    public String aimIcon;
    public String imgSrc;
    public int aimType;
    public int dataType;
    public int sourceType;
    public int dialogType;
    public int width;
    public int height;
}
