/*
 * Answer envelope whose data field holds a list of TaskTuiListEntity items.
 */
package com.belnelin.ttqw.http.result.sign;

import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskTuiListResult extends BaseResult {
    public List<TaskTuiListEntity> data;
}
