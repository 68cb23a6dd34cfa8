/*
 * Hands back a TaskTuiListEntity list in one call, with no success flag.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;

import java.util.List;

public interface TuiListCallback {
    void callBack(List<TaskTuiListEntity> tasks);
}
