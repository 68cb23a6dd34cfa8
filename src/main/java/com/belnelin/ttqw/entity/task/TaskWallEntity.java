/*
 * One task wall entry: id, title, subtitle and icon.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskWallEntity extends BaseEntity {
    public int id;
    public String title;
    public String subTitle;
    public String icon;
}
