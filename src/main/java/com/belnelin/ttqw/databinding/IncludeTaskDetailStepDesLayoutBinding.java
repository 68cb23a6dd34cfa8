/*
 * Gives typed references to the three TextViews of a task step description layout. bind looks each
 * one up under a LinearLayout root in a fixed order and throws with the first missing ID's name;
 * otherwise it returns an instance holding all three.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * A view binding for the include_task_detail_step_des_layout layout file.
 */
public final class IncludeTaskDetailStepDesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID tv_num. */
    @NonNull
    public final TextView num;

    /** The view with ID tv_step_day. */
    @NonNull
    public final TextView stepDay;

    /** The view with ID tv_step_tips. */
    @NonNull
    public final TextView stepTips;

    /**
     * Private, so instances come only from bind. All three TextView parameters share a type and
     * are matched only by position.
     */
    private IncludeTaskDetailStepDesLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView num, @NonNull TextView stepDay, @NonNull TextView stepTips) {
        this.rootLayout = rootView;
        this.num = num;
        this.stepDay = stepDay;
        this.stepTips = stepTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskDetailStepDesLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out here with id naming that view. For example, if tv_num is
        // found but tv_step_day is not, id holds R.id.tv_step_day and tv_step_tips is never looked
        // up.
        missingId: {
            id = R.id.tv_num;
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            id = R.id.tv_step_day;
            TextView stepDay = rootView.findViewById(id);
            if (stepDay == null) {
                break missingId;
            }

            id = R.id.tv_step_tips;
            TextView stepTips = rootView.findViewById(id);
            if (stepTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new IncludeTaskDetailStepDesLayoutBinding((LinearLayout) rootView, num, stepDay,
                    stepTips);
        }
        // Converts the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
