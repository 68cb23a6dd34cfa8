/*
 * Gives typed references to the nine required views of the task info layout: three LinearLayouts,
 * five TextViews and one plain View. The static bind method looks each ID up in a fixed order
 * under the given root and stops at the first one it cannot find. Only when all nine are present
 * does it cast the root to LinearLayout and call the private constructor. Its final fields keep
 * the views found at bind time.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * A view binding for the include_task_cpl_info layout file.
 */
public final class IncludeTaskCplInfoBinding implements ViewBinding {
    /**
     * Root of the bound layout, shared by getRoot and getRootLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID ll_copy. */
    @NonNull
    public final LinearLayout copyLayout;

    /** The view with ID ll_gmae_des. */
    @NonNull
    public final LinearLayout gameDesLayout;

    /** The view with ID ll_shuaxin. */
    @NonNull
    public final LinearLayout refreshLayout;

    /** The view with ID tv_device_num. */
    @NonNull
    public final TextView deviceNum;

    /** The view with ID tv_game_des. */
    @NonNull
    public final TextView gameDes;

    /** The view with ID tv_game_info. */
    @NonNull
    public final TextView gameInfo;

    /** The view with ID tv_user_id. */
    @NonNull
    public final TextView userId;

    /** The view with ID tv_zhuce. */
    @NonNull
    public final TextView registerText;

    /** The view with ID view_info_top. */
    @NonNull
    public final View infoTopView;

    /**
     * Reached only through bind, so every argument has already passed a null check. Several
     * parameters share the TextView type, so swapping two of them in a call would compile without
     * error.
     */
    private IncludeTaskCplInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copyLayout,
            @NonNull LinearLayout gameDesLayout, @NonNull LinearLayout refreshLayout,
            @NonNull TextView deviceNum, @NonNull TextView gameDes, @NonNull TextView gameInfo,
            @NonNull TextView userId, @NonNull TextView registerText, @NonNull View infoTopView) {
        this.rootLayout = rootView;
        this.copyLayout = copyLayout;
        this.gameDesLayout = gameDesLayout;
        this.refreshLayout = refreshLayout;
        this.deviceNum = deviceNum;
        this.gameDes = gameDes;
        this.gameInfo = gameInfo;
        this.userId = userId;
        this.registerText = registerText;
        this.infoTopView = infoTopView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same reference as getRoot, returned with its concrete LinearLayout type.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskCplInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, leaving id set to the ID that failed,
        // and execution moves to the error code below the block. For example, if the first six
        // views are found but tv_user_id is missing, id holds R.id.tv_user_id, and the tv_zhuce
        // and view_info_top lookups never run.
        missingId: {
            id = R.id.ll_copy;
            LinearLayout copyLayout = rootView.findViewById(id);
            if (copyLayout == null) {
                break missingId;
            }

            id = R.id.ll_gmae_des;
            LinearLayout gameDesLayout = rootView.findViewById(id);
            if (gameDesLayout == null) {
                break missingId;
            }

            id = R.id.ll_shuaxin;
            LinearLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_device_num;
            TextView deviceNum = rootView.findViewById(id);
            if (deviceNum == null) {
                break missingId;
            }

            id = R.id.tv_game_des;
            TextView gameDes = rootView.findViewById(id);
            if (gameDes == null) {
                break missingId;
            }

            id = R.id.tv_game_info;
            TextView gameInfo = rootView.findViewById(id);
            if (gameInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.tv_zhuce;
            TextView registerText = rootView.findViewById(id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.view_info_top;
            // Typed as plain View, so any kind of view with this ID satisfies the lookup. Only its
            // absence fails it.
            View infoTopView = rootView.findViewById(id);
            if (infoTopView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new IncludeTaskCplInfoBinding((LinearLayout) rootView, copyLayout, gameDesLayout,
                    refreshLayout, deviceNum, gameDes, gameInfo, userId, registerText, infoTopView);
        }
        // Converts the ID to its full resource name for the message. Only the first missing view
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
