/*
 * Answer envelope reusing the nested Data type of TaskTimeResult for its data.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.http.result.BaseResult;

public class TaskAsoDetailTimeResult extends BaseResult {
    public TaskTimeResult.Data data;
}
