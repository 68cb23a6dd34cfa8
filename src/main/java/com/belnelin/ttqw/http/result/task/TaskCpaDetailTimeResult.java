/*
 * Answer envelope whose data is a bare int, not an object.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.http.result.BaseResult;

public class TaskCpaDetailTimeResult extends BaseResult {
    public int data;
}
