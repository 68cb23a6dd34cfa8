/*
 * Answer envelope whose nested Data, a BaseEntity, wraps the list of TaskNotDoneEntity items.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.TaskNotDoneEntity;

import java.util.List;

public class TaskNotDoneListResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public List<TaskNotDoneEntity> list;
    }
}
