/*
 * A label for a CPL task: its text and a colour string.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCplTagEntity extends BaseEntity {
    public String content;
    public String color;
}
