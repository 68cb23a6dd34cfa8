/*
 * Response type whose data holds two ints, status and remainderSec, in a nested BaseEntity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskTimeResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public int status, remainderSec;
    }
}
