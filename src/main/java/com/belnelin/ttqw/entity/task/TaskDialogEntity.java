/*
 * Data for a task dialog: ad logo and title, jump and notice fields, the done count, the next
 * reward and the ordered list of steps.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class TaskDialogEntity extends BaseEntity {
    public int aimType;
    public int noticeJump;
    public int donePeoNum;
    public String adLogo;
    public String adTitle;
    public String icon;
    public String jumpData;
    public String notice;
    public float rewardNext;
    public List<TaskDialogStep> stepList;
}
