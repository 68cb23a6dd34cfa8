/*
 * Result type whose data field holds a list of TaskDoingForgetEntity items.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.TaskDoingForgetEntity;

import java.util.List;

public class TaskForgetDataResult extends BaseResult {
    public List<TaskDoingForgetEntity> data;
}
