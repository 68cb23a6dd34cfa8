/*
 * Gives typed references to the fourteen required views of the task tab layout. The IDs form four
 * tab groups (charge, fuli, reward and rush), each with an ImageView, a RelativeLayout and a
 * TextView, plus a separate push image and push-top LinearLayout. The static bind method looks
 * every ID up under the given root in a fixed order: images first, then layouts, then texts. A
 * missing view ends the method with an exception naming its ID. Otherwise it casts the root to
 * LinearLayout and builds an instance whose final fields keep those views.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * A view binding for the include_task_cpl_tab layout file.
 */
public final class IncludeTaskCplTabBinding implements ViewBinding {
    /**
     * Root of the bound layout. getRoot and getRootLayout return this same reference.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID img_push. */
    @NonNull
    public final ImageView pushImage;

    /** The view with ID img_tab_charge. */
    @NonNull
    public final ImageView chargeImage;

    /** The view with ID img_tab_fuli. */
    @NonNull
    public final ImageView fuliImage;

    /** The view with ID img_tab_reward. */
    @NonNull
    public final ImageView rewardImage;

    /** The view with ID img_tab_rush. */
    @NonNull
    public final ImageView rushImage;

    /** The view with ID ll_push_top. */
    @NonNull
    public final LinearLayout pushTopLayout;

    /** The view with ID rl_tab_charge. */
    @NonNull
    public final RelativeLayout chargeLayout;

    /** The view with ID rl_tab_fuli. */
    @NonNull
    public final RelativeLayout fuliLayout;

    /** The view with ID rl_tab_reward. */
    @NonNull
    public final RelativeLayout rewardLayout;

    /** The view with ID rl_tab_rush. */
    @NonNull
    public final RelativeLayout rushLayout;

    /** The view with ID tv_tab_charge. */
    @NonNull
    public final TextView chargeText;

    /** The view with ID tv_tab_fuli. */
    @NonNull
    public final TextView fuliText;

    /** The view with ID tv_tab_reward. */
    @NonNull
    public final TextView rewardText;

    /** The view with ID tv_tab_rush. */
    @NonNull
    public final TextView rushText;

    /**
     * Private, so every instance comes from bind with all fourteen views already checked.
     * Arguments of the same type are matched only by position, so swapping two of them, such as
     * chargeText and fuliText, would compile but wire the wrong view to a field.
     */
    private IncludeTaskCplTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView pushImage,
            @NonNull ImageView chargeImage, @NonNull ImageView fuliImage,
            @NonNull ImageView rewardImage, @NonNull ImageView rushImage,
            @NonNull LinearLayout pushTopLayout, @NonNull RelativeLayout chargeLayout,
            @NonNull RelativeLayout fuliLayout, @NonNull RelativeLayout rewardLayout,
            @NonNull RelativeLayout rushLayout, @NonNull TextView chargeText,
            @NonNull TextView fuliText, @NonNull TextView rewardText, @NonNull TextView rushText) {
        this.rootLayout = rootView;
        this.pushImage = pushImage;
        this.chargeImage = chargeImage;
        this.fuliImage = fuliImage;
        this.rewardImage = rewardImage;
        this.rushImage = rushImage;
        this.pushTopLayout = pushTopLayout;
        this.chargeLayout = chargeLayout;
        this.fuliLayout = fuliLayout;
        this.rewardLayout = rewardLayout;
        this.rushLayout = rushLayout;
        this.chargeText = chargeText;
        this.fuliText = fuliText;
        this.rewardText = rewardText;
        this.rushText = rushText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskCplTabBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // Each null result breaks out of this labeled block with id left at the failing ID, and
        // execution jumps to the error code below. For example, if the five images and ll_push_top
        // are found but rl_tab_charge is missing, id holds R.id.rl_tab_charge, and the remaining
        // seven lookups never run.
        missingId: {
            id = R.id.img_push;
            ImageView pushImage = rootView.findViewById(id);
            if (pushImage == null) {
                break missingId;
            }

            id = R.id.img_tab_charge;
            // findViewById is generic, and its type comes from the variable here. A view of a
            // different class under this ID therefore fails with ClassCastException at the
            // assignment, not with a null result.
            ImageView chargeImage = rootView.findViewById(id);
            if (chargeImage == null) {
                break missingId;
            }

            id = R.id.img_tab_fuli;
            ImageView fuliImage = rootView.findViewById(id);
            if (fuliImage == null) {
                break missingId;
            }

            id = R.id.img_tab_reward;
            ImageView rewardImage = rootView.findViewById(id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.img_tab_rush;
            ImageView rushImage = rootView.findViewById(id);
            if (rushImage == null) {
                break missingId;
            }

            id = R.id.ll_push_top;
            LinearLayout pushTopLayout = rootView.findViewById(id);
            if (pushTopLayout == null) {
                break missingId;
            }

            id = R.id.rl_tab_charge;
            RelativeLayout chargeLayout = rootView.findViewById(id);
            if (chargeLayout == null) {
                break missingId;
            }

            id = R.id.rl_tab_fuli;
            RelativeLayout fuliLayout = rootView.findViewById(id);
            if (fuliLayout == null) {
                break missingId;
            }

            id = R.id.rl_tab_reward;
            RelativeLayout rewardLayout = rootView.findViewById(id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.rl_tab_rush;
            RelativeLayout rushLayout = rootView.findViewById(id);
            if (rushLayout == null) {
                break missingId;
            }

            id = R.id.tv_tab_charge;
            TextView chargeText = rootView.findViewById(id);
            if (chargeText == null) {
                break missingId;
            }

            id = R.id.tv_tab_fuli;
            TextView fuliText = rootView.findViewById(id);
            if (fuliText == null) {
                break missingId;
            }

            id = R.id.tv_tab_reward;
            TextView rewardText = rootView.findViewById(id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.tv_tab_rush;
            TextView rushText = rootView.findViewById(id);
            if (rushText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout, even when
            // every child was found.
            return new IncludeTaskCplTabBinding((LinearLayout) rootView, pushImage,
                    chargeImage, fuliImage, rewardImage, rushImage, pushTopLayout, chargeLayout,
                    fuliLayout, rewardLayout, rushLayout, chargeText, fuliText, rewardText,
                    rushText);
        }
        // Looks up the full resource name of the failing ID for the message. Only the first
        // missing view in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
