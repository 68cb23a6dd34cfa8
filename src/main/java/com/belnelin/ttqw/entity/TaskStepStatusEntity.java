/*
 * Data holder for a step title with three selection flags and a fixed serialVersionUID of 1.
 */
package com.belnelin.ttqw.entity;

public class TaskStepStatusEntity extends BaseEntity {
    public static final long serialVersionUID = 1L;
    public boolean isSelect;
    public boolean leftSelect;
    public boolean rightSelect;
    public String stepTitle;
}
