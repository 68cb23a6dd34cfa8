/*
 * Gives typed references to the views of the task bottom layout, so callers avoid repeated
 * lookups. The static bind method searches the given root's view tree for eight required IDs in a
 * fixed order, then passes every found view to the private constructor. No instance exists unless
 * all eight were found, and the root itself must be a LinearLayout. All fields are final, so a
 * binding keeps pointing at the views found at bind time.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

/**
 * A view binding for the include_task_bottom_layout layout file.
 */
public final class IncludeTaskBottomLayoutBinding implements ViewBinding {
    /**
     * Root of the bound layout. getRoot and getRootLayout both return this same reference.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID ll_photo_layout. */
    @NonNull
    public final LinearLayout photoLayout;

    /** The view with ID ll_task_bottom_doing. */
    @NonNull
    public final LinearLayout taskBottomDoing;

    /** The view with ID tv_bottom_task_des. */
    @NonNull
    public final TextView taskBottomDes;

    /** The view with ID tv_bottom_task_reward. */
    @NonNull
    public final TextView taskBottomReward;

    /** The view with ID tv_photo_open. */
    @NonNull
    public final NoDoubleClickTextView photoOpen;

    /** The view with ID tv_photo_status. */
    @NonNull
    public final NoDoubleClickTextView photoStatus;

    /** The view with ID tv_task_down. */
    @NonNull
    public final NoDoubleClickTextView taskDown;

    /** The view with ID tv_task_illegal_or_finish. */
    @NonNull
    public final TextView taskIllegalOrFinish;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found and is non-null.
     */
    private IncludeTaskBottomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout photoLayout, @NonNull LinearLayout taskBottomDoing,
            @NonNull TextView taskBottomDes, @NonNull TextView taskBottomReward,
            @NonNull NoDoubleClickTextView photoOpen, @NonNull NoDoubleClickTextView photoStatus,
            @NonNull NoDoubleClickTextView taskDown, @NonNull TextView taskIllegalOrFinish) {
        this.rootLayout = rootView;
        this.photoLayout = photoLayout;
        this.taskBottomDoing = taskBottomDoing;
        this.taskBottomDes = taskBottomDes;
        this.taskBottomReward = taskBottomReward;
        this.photoOpen = photoOpen;
        this.photoStatus = photoStatus;
        this.taskDown = taskDown;
        this.taskIllegalOrFinish = taskIllegalOrFinish;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers can use layout
        // methods without a cast.
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskBottomLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, and control falls to the error code below. A normal run returns from inside the
        // block and never reaches that code. For example, if ll_photo_layout is found but
        // ll_task_bottom_doing is not, id equals R.id.ll_task_bottom_doing at the break, and the
        // six later lookups are skipped.
        missingId: {
            id = R.id.ll_photo_layout;
            LinearLayout photoLayout = rootView.findViewById(id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.ll_task_bottom_doing;
            LinearLayout taskBottomDoing = rootView.findViewById(id);
            if (taskBottomDoing == null) {
                break missingId;
            }

            id = R.id.tv_bottom_task_des;
            TextView taskBottomDes = rootView.findViewById(id);
            if (taskBottomDes == null) {
                break missingId;
            }

            id = R.id.tv_bottom_task_reward;
            TextView taskBottomReward = rootView.findViewById(id);
            if (taskBottomReward == null) {
                break missingId;
            }

            id = R.id.tv_photo_open;
            NoDoubleClickTextView photoOpen = rootView.findViewById(id);
            if (photoOpen == null) {
                break missingId;
            }

            id = R.id.tv_photo_status;
            NoDoubleClickTextView photoStatus = rootView.findViewById(id);
            if (photoStatus == null) {
                break missingId;
            }

            id = R.id.tv_task_down;
            NoDoubleClickTextView taskDown = rootView.findViewById(id);
            if (taskDown == null) {
                break missingId;
            }

            id = R.id.tv_task_illegal_or_finish;
            TextView taskIllegalOrFinish = rootView.findViewById(id);
            if (taskIllegalOrFinish == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view passed in is not a LinearLayout,
            // even when every child view was found.
            return new IncludeTaskBottomLayoutBinding((LinearLayout) rootView, photoLayout,
                    taskBottomDoing, taskBottomDes, taskBottomReward, photoOpen, photoStatus,
                    taskDown, taskIllegalOrFinish);
        }
        // Turns the numeric ID into its full resource name (package, type and entry) for the
        // message. Because the first failure breaks out, only one missing view is reported per
        // call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
