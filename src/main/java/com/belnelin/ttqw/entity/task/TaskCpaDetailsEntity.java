/*
 * Carries a CPA task's demo and tips text as plain public fields.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCpaDetailsEntity extends BaseEntity {
    public String demo;
    public String tips;
}
