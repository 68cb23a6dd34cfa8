/*
 * Wraps a list of TaskEntity so it travels as one BaseEntity. The no-arg constructor leaves the
 * list null; the other stores the given list reference.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;

import java.util.List;

public class CplTaskTuijianEntity extends BaseEntity{
    public List<TaskEntity> taskEntity;
    public CplTaskTuijianEntity(){}
    public CplTaskTuijianEntity(List<TaskEntity> taskEntity){
        this.taskEntity = taskEntity;
    }
}
