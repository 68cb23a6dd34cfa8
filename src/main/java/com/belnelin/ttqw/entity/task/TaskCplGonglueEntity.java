/*
 * Carries one guide entry for a CPL task: title, text and a picture with its width and length.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCplGonglueEntity extends BaseEntity {
    public String instructionTitle;
    public String instructionContent;
    public String instructionPic;
    public int picWidth;
    public int picLength;
}
