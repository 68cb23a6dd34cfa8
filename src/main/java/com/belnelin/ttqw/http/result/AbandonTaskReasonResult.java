/*
 * Result type whose data field holds a list of abandon-task reason entities.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.task.AbandonTaskReasonEntity;

import java.util.List;

public class AbandonTaskReasonResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<AbandonTaskReasonEntity> data;
}
