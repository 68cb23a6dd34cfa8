/*
 * Response type whose data wraps a single list, newUserTask, of NewcomeTaskEntity; the nested Data
 * extends BaseEntity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.task.NewcomeTaskEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskDailyNewResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public List<NewcomeTaskEntity> newUserTask;
    }
}
