/*
 * A recommended task with title, logo, jumpData and one Step. Its list field lets an instance hold
 * other entries instead, which is all the list constructor sets.
 */
package com.belnelin.ttqw.entity.sign;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class TaskTuiListEntity extends BaseEntity {
    public String title;
    public String logo;
    public String jumpData;
    public Step step;
    public List<TaskTuiListEntity> list;

    public TaskTuiListEntity() {
    }

    public TaskTuiListEntity(List<TaskTuiListEntity> list) {
        this.list = list;
    }

    /**
     * Holds the reward, addition and comment for one step.
     */
    public static class Step extends BaseEntity {
        public float reward, addition;
        public String comment;
    }
}
