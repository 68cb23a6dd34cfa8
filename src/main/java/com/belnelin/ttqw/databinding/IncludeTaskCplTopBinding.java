/*
 * Gives typed references to the eight required views of the task top layout. Two of them are
 * library or app widget classes: a RoundedImageView logo and a DinTextView for the money text. The
 * static bind method looks each ID up under the given root in a fixed order and throws, naming the
 * ID, at the first one it cannot find. When all are present, it casts the root to LinearLayout and
 * builds an instance whose final fields keep those views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/**
 * A view binding for the include_task_cpl_top layout file.
 */
public final class IncludeTaskCplTopBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID img_logo. */
    @NonNull
    public final RoundedImageView logoImage;

    /** The view with ID iv_zizhi_bg. */
    @NonNull
    public final ImageView zizhiBgImage;

    /** The view with ID rl_zizhi. */
    @NonNull
    public final RelativeLayout zizhiLayout;

    /** The view with ID tv_end_time. */
    @NonNull
    public final TextView endTime;

    /** The view with ID tv_money. */
    @NonNull
    public final DinTextView moneyText;

    /** The view with ID tv_over_day. */
    @NonNull
    public final TextView overDay;

    /** The view with ID tv_tag. */
    @NonNull
    public final TextView tagText;

    /** The view with ID tv_title. */
    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind after all eight lookups succeeded. Several
     * TextView parameters are matched only by position.
     */
    private IncludeTaskCplTopBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView logoImage, @NonNull ImageView zizhiBgImage,
            @NonNull RelativeLayout zizhiLayout, @NonNull TextView endTime,
            @NonNull DinTextView moneyText, @NonNull TextView overDay, @NonNull TextView tagText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.logoImage = logoImage;
        this.zizhiBgImage = zizhiBgImage;
        this.zizhiLayout = zizhiLayout;
        this.endTime = endTime;
        this.moneyText = moneyText;
        this.overDay = overDay;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same reference as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskCplTopBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block with id still set to that lookup's ID,
        // and execution goes to the error code below. For example, if img_logo, iv_zizhi_bg and
        // rl_zizhi are found but tv_end_time is not, id holds R.id.tv_end_time and the last four
        // lookups are skipped.
        missingId: {
            id = R.id.img_logo;
            // The generic findViewById result is cast to RoundedImageView on assignment. A view of
            // another class under this ID throws ClassCastException instead of reaching the null
            // check.
            RoundedImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.iv_zizhi_bg;
            ImageView zizhiBgImage = rootView.findViewById(id);
            if (zizhiBgImage == null) {
                break missingId;
            }

            id = R.id.rl_zizhi;
            RelativeLayout zizhiLayout = rootView.findViewById(id);
            if (zizhiLayout == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.tv_money;
            DinTextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tv_over_day;
            TextView overDay = rootView.findViewById(id);
            if (overDay == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new IncludeTaskCplTopBinding((LinearLayout) rootView, logoImage, zizhiBgImage,
                    zizhiLayout, endTime, moneyText, overDay, tagText, titleText);
        }
        // Gives the full resource name of the first missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
