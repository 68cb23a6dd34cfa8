/*
 * Passes the list's tap and expand events on to a ProgressCallback: a task tap becomes
 * onProgressUpdate with the same arguments, and an expand change becomes onLoading.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.ProgressCallback;
import com.belnelin.ttqw.activity.callback.TodayTaskListener;
import com.belnelin.ttqw.adapter.task.ToadayTaskAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.widget.MyProgressView;

/**
 * Today's task list of TodayTaskFragment: ToadayTaskAdapter reporting task taps and expand/collapse
 * to a ProgressCallback.
 */
public class TodayTaskAdapter extends ToadayTaskAdapter {

    public TodayTaskAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Replaces any listener set before. The callback must be non-null, since it is captured and
     * called on every event.
     */
    public void setCallback(ProgressCallback callback) {
        setListener(new TodayTaskListener() {
            @Override
            public void onTaskClick(TaskEntity task, MyProgressView progressView, int position) {
                callback.onProgressUpdate(task, progressView, position);
            }

            @Override
            public void onExpandChanged(boolean expanded) {
                callback.onLoading(expanded);
            }
        });
    }
}
