/*
 * Gives typed references to the nine required views of the task detail header, including a
 * CustomRecyclerView for the steps and a DinTextView for the price. Unlike the other bindings
 * here, its root is a ConstraintLayout. The static bind method looks up every ID under the given
 * root in a fixed order and throws, naming the ID, at the first one missing. Otherwise it builds
 * an instance whose final fields keep the found views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;
import com.belnelin.ttqw.widget.recyclerpager.CustomRecyclerView;

/**
 * A view binding for the include_task_detail_top_layout layout file.
 */
public final class IncludeTaskDetailTopLayoutBinding implements ViewBinding {
    /**
     * Root of the bound layout. getRoot and getRootLayout return this same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view with ID img_task_logo. */
    @NonNull
    public final ImageView taskLogo;

    /** The view with ID rv_step. */
    @NonNull
    public final CustomRecyclerView stepList;

    /** The view with ID tv_price. */
    @NonNull
    public final DinTextView price;

    /** The view with ID tv_tag. */
    @NonNull
    public final TextView tagText;

    /** The view with ID tv_task_name. */
    @NonNull
    public final TextView taskName;

    /** The view with ID tv_task_step_type. */
    @NonNull
    public final TextView stepType;

    /** The view with ID tv_task_subtitle. */
    @NonNull
    public final TextView subtitle;

    /** The view with ID tv_task_time. */
    @NonNull
    public final TextView taskTime;

    /** The view with ID tv_unit. */
    @NonNull
    public final TextView unit;

    /**
     * Reached only from bind, so every argument has passed its null check. Six TextView parameters
     * are matched only by position.
     */
    private IncludeTaskDetailTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView taskLogo, @NonNull CustomRecyclerView stepList,
            @NonNull DinTextView price, @NonNull TextView tagText, @NonNull TextView taskName,
            @NonNull TextView stepType, @NonNull TextView subtitle, @NonNull TextView taskTime,
            @NonNull TextView unit) {
        this.rootLayout = rootView;
        this.taskLogo = taskLogo;
        this.stepList = stepList;
        this.price = price;
        this.tagText = tagText;
        this.taskName = taskName;
        this.stepType = stepType;
        this.subtitle = subtitle;
        this.taskTime = taskTime;
        this.unit = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same reference as getRoot, typed as ConstraintLayout so constraint-specific methods need no
     * cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskDetailTopLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out of this labeled block with id left at the failing ID, and
        // execution moves to the error code below. For example, if img_task_logo and rv_step are
        // found but tv_price is missing, id holds R.id.tv_price and the remaining six lookups
        // never run.
        missingId: {
            id = R.id.img_task_logo;
            ImageView taskLogo = rootView.findViewById(id);
            if (taskLogo == null) {
                break missingId;
            }

            id = R.id.rv_step;
            // The generic lookup is cast to CustomRecyclerView on assignment. A view of another
            // class under rv_step therefore throws ClassCastException rather than returning null.
            CustomRecyclerView stepList = rootView.findViewById(id);
            if (stepList == null) {
                break missingId;
            }

            id = R.id.tv_price;
            DinTextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView taskName = rootView.findViewById(id);
            if (taskName == null) {
                break missingId;
            }

            id = R.id.tv_task_step_type;
            TextView stepType = rootView.findViewById(id);
            if (stepType == null) {
                break missingId;
            }

            id = R.id.tv_task_subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_task_time;
            TextView taskTime = rootView.findViewById(id);
            if (taskTime == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView unit = rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new IncludeTaskDetailTopLayoutBinding((ConstraintLayout) rootView, taskLogo,
                    stepList, price, tagText, taskName, stepType, subtitle, taskTime, unit);
        }
        // Produces the full resource name of the first missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
