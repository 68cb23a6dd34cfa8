/*
 * A TaskEntity plus taskId, button text and a float lingqianNum.
 */
package com.belnelin.ttqw.entity.task;

public class NewcomeTaskEntity extends TaskEntity {
    public int taskId;
    public String btnContent;
    public float lingqianNum;
}
