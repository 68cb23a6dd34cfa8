/*
 * Response type whose data holds the ints jin, yin and tong plus a TaskRecordEntity list;
 * AppConfigManager.fetchHomeTasks reads only that list.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskRecordResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public int jin, yin, tong;
        public List<TaskRecordEntity> list;
    }
}
