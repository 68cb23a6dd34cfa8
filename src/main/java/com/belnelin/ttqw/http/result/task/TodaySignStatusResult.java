/*
 * Response type whose data is a plain boolean; fetchTodaySignStatus reads it only on success.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.http.result.BaseResult;

public class TodaySignStatusResult extends BaseResult {
    public boolean data;
}
